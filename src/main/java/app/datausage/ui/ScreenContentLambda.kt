/*
 * Wraps one of two composable calls in a two-argument lambda so the call can run later with a
 * composer. The first constructor captures a navigation host setup and takes its mode from its
 * argument. The second constructor always sets mode 3 and stores an animated content setup in the
 * same fields, with different meanings. invoke casts the fields back according to mode and
 * forwards them together with the stored changed and defaults values.
 */
package app.datausage.ui

import app.core2.ComposeUtils
import app.ui.AppNavController
import app.ui.ComposeFlags
import app.ui.ComposeScope
import app.ui.ContentAlignment
import app.ui.EnterAnimation
import app.ui.ExitAnimation
import app.ui.NavGraphState
import app.ui.NavScreens
import app.ui.TransitionState
import app.ui.UiModifier

class ScreenContentLambda : kotlin.jvm.functions.Function2<ComposeScope, Int, kotlin.Unit> {
    /**
     * In mode 3, second and third hold the enter and exit animations, exitTransition holds the
     * content key function, popExitTransition holds the content, and popEnterTransition is null.
     */
    val mode: Int
    val first: Any?
    val second: Any?
    val modifier: UiModifier
    val third: Any?
    val enterTransition: Function1<*, *>
    val exitTransition: Function<*>
    val popEnterTransition: Any?
    val popExitTransition: Function<*>
    val changed: Int
    val defaults: Int

    constructor(
        navController: AppNavController,
        graph: NavGraphState,
        modifier: UiModifier,
        alignment: ContentAlignment,
        enterTransition: Function1<*, *>,
        exitTransition: Function1<*, *>,
        popEnterTransition: Function1<*, *>,
        popExitTransition: Function1<*, *>,
        changed: Int,
        defaults: Int,
        mode: Int,
    ) {
        this.mode = mode
        first = navController
        second = graph
        this.modifier = modifier
        third = alignment
        this.enterTransition = enterTransition
        this.exitTransition = exitTransition
        this.popEnterTransition = popEnterTransition
        this.popExitTransition = popExitTransition
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        transition: TransitionState,
        transitionSpec: Function1<*, *>,
        modifier: UiModifier,
        enter: EnterAnimation,
        exit: ExitAnimation,
        contentKey: Function2<*, *, *>,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int,
    ) {
        mode = 3
        first = transition
        enterTransition = transitionSpec
        this.modifier = modifier
        second = enter
        third = exit
        exitTransition = contentKey
        popEnterTransition = null
        popExitTransition = content
        this.changed = changed
        this.defaults = defaults
    }

    override operator fun invoke(
        composer: ComposeScope,
        p2: Int,
    ) {
        // Modes 0 to 2 expect the field types set by the first constructor and any other mode
        // expects those of the second, so the casts must match the constructor that was used.
        when (mode) {
            // changed or 1 sets the lowest bit before update, so 6 becomes 7 and 7 stays 7; both
            // branches do the same.
            0, 1, 2 ->
                NavScreens.navHostForGraph(
                    first as AppNavController,
                    second as NavGraphState,
                    modifier,
                    third as ContentAlignment,
                    enterTransition,
                    exitTransition as Function1<*, *>,
                    popEnterTransition as Function1<*, *>,
                    popExitTransition as Function1<*, *>,
                    composer,
                    ComposeFlags.update(changed or 1),
                    defaults,
                )
            else ->
                ComposeUtils.animatedContent(
                    first as TransitionState,
                    enterTransition,
                    modifier,
                    second as EnterAnimation,
                    third as ExitAnimation,
                    exitTransition as Function2<*, *, *>,
                    popExitTransition as Function3<*, *, *, *>,
                    composer,
                    ComposeFlags.update(changed or 1),
                    defaults,
                )
        }
    }
}
