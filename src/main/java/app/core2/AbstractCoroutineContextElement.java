package app.core2;

/** Compile-time name of Kotlin's AbstractCoroutineContextElement (see names.StandsFor). */
@names.StandsFor("kotlin.coroutines.AbstractCoroutineContextElement")
public abstract class AbstractCoroutineContextElement extends kotlin.coroutines.AbstractCoroutineContextElement {
    public AbstractCoroutineContextElement(ElementKey key) {
        super(key);
    }
}
