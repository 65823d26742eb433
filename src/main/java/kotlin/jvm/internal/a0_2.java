package kotlin.jvm.internal;

/**
 * R8's name for Kotlin's Ref.ObjectRef (the box a lambda writes a captured var through), for the compilers only (see
 * names.StandsFor); its element is read and written under R8's name b (unnamed's LibraryMemberNames).
 */
@names.StandsFor("kotlin.jvm.internal.Ref$ObjectRef")
public final class a0_2 {
    private a0_2() {
    }
}
