/*
 * Two composable functions that draw an image. ImageFromVector resolves its defaults, turns the
 * vector into a painter with ComposeHelpers.rememberPainterFor, and hands that painter to
 * ImageFromPainter together with its own change bits. ImageFromPainter builds a dirty mask from
 * the changed and defaults bitmasks and skips when every argument is unchanged and the composer is
 * skipping. Otherwise it resolves defaults, remembers a tint filter and a description semantics
 * block, and paints with fit scaling. When the painter reports no finite intrinsic size, it falls
 * back to DefaultModifier. Both functions register a restarter that holds their arguments.
 */
package ui.widget;

import filters.TintFactory;

import foundation.LayoutBox;

import functions.UnaryFunction;

import geometry.SizeValue;

import graphics.ColorValue;
import graphics.TintFilter;

import helpers.ComposeHelpers;

import lambdas.DescriptionSemantics;

import layout.ScaleModes;

import markers.EmptyMarker;

import modifier.EmptyModifier;
import modifier.UiModifier;

import painting.PainterBase;

import restarts.ComposableRestarter;

import runtime.ComposerApi;
import runtime.ComposerDefaults;
import runtime.ComposerImplementation;
import runtime.RestartScope;

import semantics.SemanticsModifiers;

import tokens.IconTokens;

import vector.VectorImage;

public abstract class ImagePainterKt {
    /**
     * Used as the size modifier only when the painter reports no intrinsic size, or one that is
     * infinite in both dimensions.
     */
    public static final UiModifier DefaultModifier;

    static {
        DefaultModifier = (UiModifier) androidx.compose.foundation.layout.d_2.k(EmptyModifier.INSTANCE, IconTokens.size);
    }

    public static final void ImageFromPainter(PainterBase painter, String contentDescription, UiModifier modifier, long tint, ComposerApi composerApi, int changed, int defaults) {
        ComposerImplementation composer = (ComposerImplementation) composerApi;
        composer.startRestartGroup(-2142239481);
        // Each parameter has a two-bit field in changed and dirty: painter 6, description 0x30,
        // modifier 0x180 and tint 0xc00. The low bit of a field means unchanged and the high bit
        // means changed. A field the caller already filled is kept as it is, and a defaulted
        // parameter gets both bits.
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // The painter is compared by instance with changedInstance, while the other parameters
            // use changed or changedLong.
            dirty = (composer.changedInstance(painter) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(contentDescription) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        UiModifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        if ((changed & 0xc00) == 0) {
            // A defaulted tint is marked unchanged without any comparison, because it is replaced
            // by the content colour further down.
            dirty |= (defaults & 8) == 0 && composer.changedLong(tint) ? 2048 : 1024;
        }
        // 0x493 keeps bit 1 and the low bit of each field. With all four unchanged, dirty is
        // 2|16|128|1024 = 1170, which equals the target, so the call skips if the composer is
        // skipping. If only the description changed, dirty is 2|32|128|1024 = 1186, the masked
        // value is 1154, and the body runs.
        if ((dirty & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            UiModifier sizeModifier = EmptyModifier.INSTANCE;
            // If bit 1 of changed is set and the defaults are still valid, the default expressions
            // are skipped and the caller's values stay. Only the tint field is cleared when the
            // tint was defaulted.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // Clearing the whole 0x1c00 range leaves the tint field at 0, so the tint test
                    // further down falls back to comparing tint with changedLong.
                    dirty &= ~0x1c00;
                }
            } else {
                if (modifierDefault != 0) {
                    // sizeModifier still holds EmptyModifier at this point, so a defaulted
                    // modifier becomes EmptyModifier.
                    resolvedModifier = sizeModifier;
                }
                if ((defaults & 8) != 0) {
                    // A defaulted tint is read from ContentColorLocal, and its field is then
                    // cleared for the same reason as above.
                    tint = ColorValue.of(composer.consumeLocal(ContentColorLocal.LOCAL));
                    dirty &= ~0x1c00;
                }
            }
            composer.endDefaults();
            // Precedence makes this ((dirty & 0x1c00) ^ 0xc00). A field of 0 gives 3072, which is
            // greater than 2048, so changedLong decides. A field of 1024 gives 2048, which fails
            // both tests and means unchanged. A field of 2048 gives 1024, which fails the first
            // test but passes the second, so it counts as changed.
            int tintChanged = (dirty & 0x1c00 ^ 0xc00) > 2048 && composer.changedLong(tint) || (dirty & 0xc00) == 2048 ? 1 : 0;
            Object colorFilter = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // The filter is rebuilt on the first composition, when the EMPTY marker comes back, or
            // when the tint changed. A tint equal to ColorValue.UNSPECIFIED gives a null filter;
            // any other tint goes through TintFactory.tint.
            if (tintChanged != 0 || colorFilter == empty) {
                colorFilter = ColorValue.same(tint, ColorValue.UNSPECIFIED) ? null : TintFactory.tint(tint);
                composer.updateRememberedValue(colorFilter);
            }
            TintFilter filter = (TintFilter) colorFilter;
            // Both branches open and close this group, whether or not a description is given, and
            // only the non-null branch remembers a semantics block inside it.
            composer.startReplaceGroup(-2144891392);
            UiModifier semantics;
            if (contentDescription != null) {
                // (dirty & 0x70) equals 32 only when the description field is marked changed
                // alone. A defaulted description, 48, does not count.
                int descriptionChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object semanticsBlock = composer.rememberedValue();
                if (descriptionChanged != 0 || semanticsBlock == empty) {
                    semanticsBlock = new DescriptionSemantics(contentDescription, 2);
                    composer.updateRememberedValue(semanticsBlock);
                }
                // The semantics are applied to sizeModifier while it still holds EmptyModifier,
                // because the size fallback is assigned to it only afterwards.
                semantics = SemanticsModifiers.applySemantics(sizeModifier, false, (UnaryFunction) semanticsBlock);
            } else {
                semantics = sizeModifier;
            }
            composer.endGroup(false);
            // The packed value holds NaN for both dimensions, i.e. no intrinsic size
            if (!SizeValue.same(painter.getIntrinsicSize_NH_jbRc(), 9205357640488583168L)) {
                long intrinsicSize = painter.getIntrinsicSize_NH_jbRc();
                // Only a size that is infinite in both width and height falls back. A finite size,
                // or one infinite in a single dimension, keeps EmptyModifier.
                if (Float.isInfinite(SizeValue.width(intrinsicSize))
                        && Float.isInfinite(SizeValue.height(intrinsicSize))) {
                    sizeModifier = DefaultModifier;
                }
            } else {
                sizeModifier = DefaultModifier;
            }
            // The chain is the caller's modifier, then the size fallback, then a_2.g with the
            // painter, ScaleModes.fit and the remembered filter, and last the semantics modifier.
            LayoutBox.render(androidx.compose.ui.draw.a_2.g(resolvedModifier.then(sizeModifier), painter, null, ScaleModes.fit, 0.0F, filter, 22).then(semantics), composer, 0);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restarter captures the original changed and defaults rather than dirty, along
            // with resolvedModifier and tint as they stand after this call.
            restartScope.updateScope(new ComposableRestarter(painter, contentDescription, resolvedModifier, tint, changed, defaults, 1));
        }
    }

    /**
     * Computes its dirty mask the same way as ImageFromPainter, except that the vector is compared
     * with changed instead of changedInstance. On the defaults path it sets a defaulted modifier
     * to EmptyModifier directly.
     */
    public static final void ImageFromVector(VectorImage vector, String contentDescription, UiModifier modifier, long tint, ComposerApi composerApi, int changed, int defaults) {
        ComposerImplementation composer = (ComposerImplementation) composerApi;
        composer.startRestartGroup(-126890956);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(vector) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(contentDescription) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        UiModifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        if ((changed & 0xc00) == 0) {
            int tintFlag;
            if ((defaults & 8) == 0 && composer.changedLong(tint)) {
                tintFlag = 2048;
            } else {
                tintFlag = 1024;
            }
            dirty |= tintFlag;
        }
        if ((dirty & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = EmptyModifier.INSTANCE;
                }
                if ((defaults & 8) != 0) {
                    tint = ColorValue.of(composer.consumeLocal(ContentColorLocal.LOCAL));
                    dirty &= ~0x1c00;
                }
            }
            composer.endDefaults();
            // The painter's change bits are left clear, so ImageFromPainter compares the
            // remembered painter itself. The description, modifier and tint fields are forwarded
            // from dirty. defaults is passed as 0 because every default has already been resolved
            // here.
            ImageFromPainter(ComposeHelpers.rememberPainterFor(vector, composer), contentDescription, resolvedModifier, tint, composer, dirty & 0x70 | 8 | dirty & 0x380 | dirty & 0x1c00, 0);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // As in ImageFromPainter, the restarter keeps the original changed and defaults with
            // the resolved modifier and tint.
            restartScope.updateScope(new VectorIconRestarter(vector, contentDescription, resolvedModifier, tint, changed, defaults));
        }
    }
}
