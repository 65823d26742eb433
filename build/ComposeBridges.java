import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Runs after the Kotlin compiler (process-classes) over the app's class output. A class that
 * implements a @Composable function type (class X : @Composable () -> Unit) is compiled by the
 * Compose plugin to implement FunctionN, but the erased bridge invoke(Object...)Object that
 * FunctionN callers reach is written with the composer's parameter types instead, so such a call
 * ends in AbstractMethodError. This adds the erased bridge, forwarding to the class's own
 * composable invoke. Classes that have the bridge already are left as they are.
 */
public final class ComposeBridges {
    private static final String COMPOSER = "Landroidx/compose/runtime/Composer;";

    public static void main(String[] args) throws IOException {
        Path root = Path.of(args[0]);
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString();
                int slash = name.lastIndexOf('/');
                // only the packages that target/src-main has
                if (slash < 0 || !Files.isDirectory(Path.of(args[1], name.substring(0, slash)))) continue;
                byte[] fixed = bridge(Files.readAllBytes(file));
                if (fixed != null) Files.write(file, fixed);
            }
        }
        markLibraryClasses(root);
        for (String type : OPENED) open(root, type);
    }

    /**
     * Library classes private to their file (package-private on the JVM) that app code builds or
     * names with the compiler's visibility checks suppressed: compose-ui's DialogWrapper
     * (showDialogContent), material's DefaultCheckboxColors (rememberButtonColors), foundation's
     * ContextMenuKey (y.f_2), foundation-layout's FillElement (d_2.c, fillMaxSize's element) and
     * PaddingValuesConsumingModifier (app.ui.content.d1_2), foundation's LazyLayoutItemReusePolicy (f0.a0_2),
     * animation's AnimatedContentScopeImpl (v.r_2), foundation's BackgroundNode (x.r_2), LazyListItemProviderImpl
     * (d0.n_2) and PagerLayoutIntervalContent (g0.z_2), compose-ui's
     * ScrollCaptureCandidate (n2.m_2). This makes each class and its constructors public, so the
     * calls run.
     */
    private static final String[] OPENED = {
        "androidx/compose/ui/window/DialogWrapper",
        "androidx/compose/material/DefaultCheckboxColors",
        "androidx/compose/foundation/contextmenu/ContextMenuKey",
        "androidx/compose/foundation/layout/PaddingValuesConsumingModifier",
        "androidx/compose/foundation/lazy/layout/LazyLayoutItemReusePolicy",
        "androidx/compose/animation/AnimatedContentScopeImpl",
        "androidx/compose/foundation/BackgroundNode",
        "androidx/compose/foundation/lazy/LazyListItemProviderImpl",
        "androidx/compose/foundation/pager/PagerLayoutIntervalContent",
        "androidx/compose/foundation/layout/FillElement",
        "androidx/compose/ui/scrollcapture/ScrollCaptureCandidate",
    };

    private static void open(Path root, String type) throws IOException {
        Path file = root.resolve(type + ".class");
        if (!Files.exists(file)) return;
        ClassReader reader = new ClassReader(Files.readAllBytes(file));
        if ((reader.getAccess() & Opcodes.ACC_PUBLIC) != 0) return;
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public void visit(int version, int access, String name, String sig, String superName, String[] ifaces) {
                super.visit(version, access | Opcodes.ACC_PUBLIC, name, sig, superName, ifaces);
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                if (name.equals("<init>")) access = (access & ~(Opcodes.ACC_PRIVATE | Opcodes.ACC_PROTECTED)) | Opcodes.ACC_PUBLIC;
                return super.visitMethod(access, name, desc, sig, ex);
            }
        }, 0);
        Files.write(file, writer.toByteArray());
    }

    /**
     * Library classes that lowered code casts live objects to under R8's names, with members under
     * their short names: each R8 name is an interface whose default methods forward to the real
     * calls (y0.s_2 for the runtime's ComposerImpl, internal there; c0.f0_2 for foundation's
     * ColumnScopeInstance; app.compose.internal.e1_2 for material3's ColorScheme; app.functions.c0_2 for
     * Compose UI's owner view; i2.j0_2 for its LayoutNodeDrawScope; d0.h0_2 for foundation's LazyListState;
     * m5.c0_2 for navigation's NavController, m5.l_2 its NavBackStackEntry, m5.g0_2 NavOptionsBuilder, m5.h_2
     * NavArgumentBuilder, m5.NavDestinationNames NavDestination; runtime.ComposerImpl, the runtime's ComposerImpl
     * under its own name; app.core.HostActivity, appcompat's AppCompatDelegateImpl; painter.DrawableHost, accompanist's
     * DrawablePainter; q2.i0_2 for Compose UI's TextStyle, f3.a_2 and f3.j_2 for its boxed Constraints and IntSize,
     * q1.h_2 for its FocusOwnerImpl; h0.j_2 and z.n_2 for foundation's BringIntoViewResponderNode and
     * ContentInViewNode; o2.h_2 for Compose UI's ScrollAxisRange). This adds the
     * interface to the real class, so the cast holds. A class already marked is left as it is.
     */
    private static final String[][] MARKS = {
        {"androidx/compose/runtime/ComposerImpl", "y0/s_2"},
        {"androidx/compose/foundation/layout/ColumnScopeInstance", "c0/f0_2"},
        {"androidx/compose/material3/ColorScheme", "app/compose/internal/e1_2"},
        {"androidx/compose/ui/platform/AndroidComposeView", "app/functions/c0_2"},
        {"androidx/compose/ui/node/LayoutNodeDrawScope", "i2/j0_2"},
        {"androidx/compose/foundation/lazy/LazyListState", "d0/h0_2"},
        {"androidx/navigation/NavController", "m5/c0_2"},
        {"androidx/navigation/NavBackStackEntry", "m5/l_2"},
        {"androidx/navigation/NavDestination", "m5/NavDestinationNames"},
        {"androidx/navigation/NavOptionsBuilder", "m5/g0_2"},
        {"androidx/navigation/NavArgumentBuilder", "m5/h_2"},
        {"androidx/compose/runtime/ComposerImpl", "runtime/ComposerImpl"},
        {"androidx/compose/ui/text/TextStyle", "q2/i0_2"},
        {"androidx/compose/ui/unit/Constraints", "f3/a_2"},
        {"androidx/compose/ui/unit/IntSize", "f3/j_2"},
        {"androidx/compose/foundation/relocation/BringIntoViewResponderNode", "h0/j_2"},
        {"androidx/compose/foundation/gestures/ContentInViewNode", "z/n_2"},
        {"androidx/compose/ui/focus/FocusOwnerImpl", "q1/h_2"},
        {"androidx/appcompat/app/AppCompatDelegateImpl", "app/core/HostActivity"},
        {"com/google/accompanist/drawablepainter/DrawablePainter", "painter/DrawableHost"},
        {"androidx/compose/ui/semantics/ScrollAxisRange", "o2/h_2"},
    };

    private static void markLibraryClasses(Path root) throws IOException {
        for (String[] mark : MARKS) mark(root, mark[0], mark[1]);
    }

    private static void mark(Path root, String target, String marker) throws IOException {
        Path impl = root.resolve(target + ".class");
        if (!Files.exists(root.resolve(marker + ".class")) || !Files.exists(impl)) return;
        ClassReader reader = new ClassReader(Files.readAllBytes(impl));
        String[] interfaces = reader.getInterfaces();
        for (String i : interfaces) if (i.equals(marker)) return;
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public void visit(int version, int access, String name, String sig, String superName, String[] ifaces) {
                String[] more = java.util.Arrays.copyOf(ifaces, ifaces.length + 1);
                more[ifaces.length] = marker;
                super.visit(version, access, name, sig, superName, more);
            }
        }, 0);
        Files.write(impl, writer.toByteArray());
    }

    private static byte[] bridge(byte[] bytes) {
        ClassReader reader = new ClassReader(bytes);
        int arity = -1;
        for (String i : reader.getInterfaces()) {
            if (i.matches("kotlin/jvm/functions/Function[0-9]+")) arity = Integer.parseInt(i.substring(29));
        }
        if (arity < 2) return null;
        String erased = "(" + "Ljava/lang/Object;".repeat(arity) + ")Ljava/lang/Object;";
        String[] target = new String[1];
        boolean[] hasErased = new boolean[1];
        int n = arity;
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                if (name.equals("invoke") && (access & Opcodes.ACC_STATIC) == 0) {
                    if (desc.equals(erased)) hasErased[0] = true;
                    else if ((access & Opcodes.ACC_BRIDGE) == 0 && desc.contains(COMPOSER + "I)")
                            && Type.getArgumentTypes(desc).length == n) target[0] = desc;
                }
                return null;
            }
        }, ClassReader.SKIP_CODE);
        if (hasErased[0] || target[0] == null) return null;

        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(writer, 0);
        MethodVisitor mv = writer.visitMethod(Opcodes.ACC_PUBLIC | Opcodes.ACC_BRIDGE | Opcodes.ACC_SYNTHETIC,
                "invoke", erased, null, null);
        mv.visitCode();
        mv.visitVarInsn(Opcodes.ALOAD, 0);
        Type[] params = Type.getArgumentTypes(target[0]);
        for (int i = 0; i < params.length; i++) {
            mv.visitVarInsn(Opcodes.ALOAD, i + 1);
            if (params[i].getSort() == Type.INT) {
                mv.visitTypeInsn(Opcodes.CHECKCAST, "java/lang/Number");
                mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "java/lang/Number", "intValue", "()I", false);
            } else {
                mv.visitTypeInsn(Opcodes.CHECKCAST, params[i].getInternalName());
            }
        }
        mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL, reader.getClassName(), "invoke", target[0], false);
        if (Type.getReturnType(target[0]).getSort() == Type.VOID) {
            mv.visitFieldInsn(Opcodes.GETSTATIC, "kotlin/Unit", "INSTANCE", "Lkotlin/Unit;");
        }
        mv.visitInsn(Opcodes.ARETURN);
        mv.visitMaxs(params.length + 1, params.length + 1);
        mv.visitEnd();
        return writer.toByteArray();
    }
}
