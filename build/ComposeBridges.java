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
                String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '/');
                int slash = name.lastIndexOf('/');
                // only the packages that target/src-main has
                if (slash < 0 || !Files.isDirectory(Path.of(args[1], name.substring(0, slash)))) continue;
                byte[] fixed = bridge(Files.readAllBytes(file));
                if (fixed != null) Files.write(file, fixed);
            }
        }
        markLibraryClasses(root);
        for (String type : OPENED) open(root, type);
        for (String[] member : PRIVATE_MEMBERS) addAccessors(root, member[0], member[1]);
    }

    /**
     * Private library members that app Kotlin code reads with the compiler's visibility checks
     * suppressed. For such a read the compiler calls a static accessor in the member's class, named
     * as it names its own (access$getName / access$setName for a field, access$name for a method,
     * the instance first); the library has none of these, so this adds them, each reading, writing
     * or calling the member. Vico's zoom state (the overridden flag, the zoom value and its private
     * setter) and scroll state (the scroll value), which animation.transition.ContentRenderer's zoom
     * handler reads as Vico's own onZoom does; the runtime's ComposableLambdaKt.lambdaKey (g1.e_2.a); and the
     * Recomposer, snapshot observer, coordinator, scrollable and pager internals animation.transition.ScreenLambda's
     * library kinds read as the library's own lambdas do; and WrappedComposition's, TypefaceRequestCache's,
     * FontFamilyResolverImpl's, NavController's and its options builders' that app.functions.FunctionDispatcher's library kinds read.
     */
    private static final String[][] PRIVATE_MEMBERS = {
        {"com/patrykandpatrick/vico/compose/cartesian/VicoZoomState", "overridden"},
        {"com/patrykandpatrick/vico/compose/cartesian/VicoZoomState", "_value"},
        {"com/patrykandpatrick/vico/compose/cartesian/VicoZoomState", "setValue"},
        {"com/patrykandpatrick/vico/compose/cartesian/VicoScrollState", "_value"},
        {"androidx/compose/runtime/internal/ComposableLambdaKt", "lambdaKey"},
        {"androidx/compose/runtime/Recomposer", "stateLock"},
        {"androidx/compose/runtime/Recomposer", "_state"},
        {"androidx/compose/runtime/Recomposer", "snapshotInvalidations"},
        {"androidx/compose/runtime/collection/ScatterSetWrapper", "set"},
        {"androidx/compose/runtime/snapshots/SnapshotStateObserver", "pendingChanges"},
        {"androidx/compose/runtime/snapshots/SnapshotStateObserver", "onChangedExecutor"},
        {"androidx/compose/ui/node/NodeCoordinator", "lastLayerDrawingWasSkipped"},
        {"androidx/compose/foundation/gestures/ScrollableNode", "scrollingLogic"},
        {"androidx/compose/foundation/pager/PagerState", "setProgrammaticScrollTargetPage"},
        {"androidx/compose/ui/platform/WrappedComposition", "disposed"},
        {"androidx/compose/ui/platform/WrappedComposition", "lastContent"},
        {"androidx/compose/ui/platform/WrappedComposition", "addedToLifecycle"},
        {"androidx/compose/ui/text/font/TypefaceRequestCache", "resultCache"},
        {"androidx/compose/ui/text/font/FontFamilyResolverImpl", "fontListFontFamilyTypefaceAdapter"},
        {"androidx/compose/ui/text/font/FontFamilyResolverImpl", "platformFamilyTypefaceAdapter"},
        {"androidx/compose/ui/text/font/FontFamilyResolverImpl", "createDefaultTypeface"},
        {"androidx/navigation/NavController", "lifecycleOwner"},
        {"androidx/navigation/NavController", "lifecycleObserver"},
        {"androidx/navigation/NavOptionsBuilder", "builder"},
        {"androidx/navigation/NavOptionsBuilder", "inclusive"},
        {"androidx/navigation/NavOptionsBuilder", "saveState"},
        {"androidx/navigation/NavOptions$Builder", "enterAnim"},
        {"androidx/navigation/NavOptions$Builder", "exitAnim"},
        {"androidx/navigation/NavOptions$Builder", "popEnterAnim"},
        {"androidx/navigation/NavOptions$Builder", "popExitAnim"},
    };

    private static void addAccessors(Path root, String type, String member) throws IOException {
        Path file = root.resolve(type + ".class");
        if (!Files.exists(file)) return;
        ClassReader reader = new ClassReader(Files.readAllBytes(file));
        java.util.List<String[]> fields = new java.util.ArrayList<>();
        java.util.List<String[]> methods = new java.util.ArrayList<>();
        java.util.Set<String> existing = new java.util.HashSet<>();
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public org.objectweb.asm.FieldVisitor visitField(int access, String name, String desc, String sig, Object value) {
                if (name.equals(member)) fields.add(new String[] {desc, String.valueOf(access)});
                return null;
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                existing.add(name + desc);
                if (name.equals(member)) methods.add(new String[] {desc, String.valueOf(access)});
                return null;
            }
        }, ClassReader.SKIP_CODE);
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(writer, 0);
        String cap = Character.toUpperCase(member.charAt(0)) + member.substring(1);
        for (String[] field : fields) {
            int access = Integer.parseInt(field[1]);
            boolean isStatic = (access & Opcodes.ACC_STATIC) != 0;
            Type fieldType = Type.getType(field[0]);
            String self = isStatic ? "" : "L" + type + ";";
            String getter = "(" + self + ")" + field[0];
            if (existing.add("access$get" + cap + getter)) {
                MethodVisitor mv = accessor(writer, "access$get" + cap, getter);
                if (!isStatic) mv.visitVarInsn(Opcodes.ALOAD, 0);
                mv.visitFieldInsn(isStatic ? Opcodes.GETSTATIC : Opcodes.GETFIELD, type, member, field[0]);
                mv.visitInsn(fieldType.getOpcode(Opcodes.IRETURN));
                mv.visitMaxs(fieldType.getSize(), isStatic ? 0 : 1);
                mv.visitEnd();
            }
            String setter = "(" + self + field[0] + ")V";
            if ((access & Opcodes.ACC_FINAL) == 0 && existing.add("access$set" + cap + setter)) {
                MethodVisitor mv = accessor(writer, "access$set" + cap, setter);
                if (!isStatic) mv.visitVarInsn(Opcodes.ALOAD, 0);
                mv.visitVarInsn(fieldType.getOpcode(Opcodes.ILOAD), isStatic ? 0 : 1);
                mv.visitFieldInsn(isStatic ? Opcodes.PUTSTATIC : Opcodes.PUTFIELD, type, member, field[0]);
                mv.visitInsn(Opcodes.RETURN);
                int size = (isStatic ? 0 : 1) + fieldType.getSize();
                mv.visitMaxs(size, size);
                mv.visitEnd();
            }
        }
        for (String[] method : methods) {
            int access = Integer.parseInt(method[1]);
            boolean isStatic = (access & Opcodes.ACC_STATIC) != 0;
            String desc = isStatic ? method[0] : "(L" + type + ";" + method[0].substring(1);
            if (!existing.add("access$" + member + desc)) continue;
            MethodVisitor mv = accessor(writer, "access$" + member, desc);
            int slot = 0;
            for (Type arg : Type.getArgumentTypes(desc)) {
                mv.visitVarInsn(arg.getOpcode(Opcodes.ILOAD), slot);
                slot += arg.getSize();
            }
            mv.visitMethodInsn(isStatic ? Opcodes.INVOKESTATIC : Opcodes.INVOKESPECIAL, type, member, method[0], false);
            Type ret = Type.getReturnType(desc);
            mv.visitInsn(ret.getOpcode(Opcodes.IRETURN));
            mv.visitMaxs(Math.max(slot, ret.getSize()), slot);
            mv.visitEnd();
        }
        Files.write(file, writer.toByteArray());
    }

    private static MethodVisitor accessor(ClassWriter writer, String name, String desc) {
        MethodVisitor mv = writer.visitMethod(Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC | Opcodes.ACC_SYNTHETIC, name, desc, null, null);
        mv.visitCode();
        return mv;
    }

    /**
     * Library classes private to their file (package-private on the JVM) that app code builds or
     * names with the compiler's visibility checks suppressed: compose-ui's DialogWrapper
     * (showDialogContent), material's DefaultCheckboxColors (rememberButtonColors), foundation's
     * ContextMenuKey (y.f_2), foundation-layout's FillElement (d_2.c, fillMaxSize's element) and
     * PaddingValuesConsumingModifier (app.ui.content.d1_2), foundation's LazyLayoutItemReusePolicy (f0.a0_2),
     * animation's AnimatedContentScopeImpl (v.r_2), foundation's BackgroundNode (x.r_2), LazyListItemProviderImpl
     * (d0.n_2) and PagerLayoutIntervalContent (g0.z_2), compose-ui's ScrollCaptureCandidate (n2.m_2), the two
     * AnimatedContent classes whose members animation.transition.HostParams reads (the size modifier,
     * SizeTransformImpl), Material 3's FloatingActionButtonElevationAnimatable
     * (app.compose.internal.CoroutineOwner), and compose-ui's WrappedComposition and its setContent content lambda
     * (app.functions.CompositionWrapper, WrappedContentLambda), and the classes unnamed.DispatchLambda's library kinds
     * name (foundation's LazyGridItemProviderImpl e0.n_2, TextAnnotatorScope k0.s1_2, FocusablePinnableContainerNode
     * ui.scroll.u0_2; compose-ui's PlaceableResult i2.w1_2 and CacheDrawModifierNodeImpl p1.d_2). This makes each class and its constructors public, so the
     * calls run.
     */
    private static final String[] OPENED = {
        "androidx/compose/ui/window/DialogWrapper",
        "androidx/compose/material/DefaultCheckboxColors",
        "androidx/compose/foundation/contextmenu/ContextMenuKey",
        "androidx/compose/animation/AnimatedContentTransitionScopeImpl$SizeModifier",
        "androidx/compose/animation/SizeTransformImpl",
        "androidx/compose/material3/FloatingActionButtonElevationAnimatable",
        "androidx/compose/foundation/layout/PaddingValuesConsumingModifier",
        "androidx/compose/foundation/lazy/layout/LazyLayoutItemReusePolicy",
        "androidx/compose/animation/AnimatedContentScopeImpl",
        "androidx/compose/foundation/BackgroundNode",
        "androidx/compose/foundation/lazy/LazyListItemProviderImpl",
        "androidx/compose/foundation/pager/PagerLayoutIntervalContent",
        "androidx/compose/foundation/layout/FillElement",
        "androidx/compose/ui/scrollcapture/ScrollCaptureCandidate",
        "androidx/compose/ui/platform/WrappedComposition",
        "androidx/compose/ui/platform/WrappedComposition$setContent$1$1",
        "androidx/compose/foundation/lazy/grid/LazyGridItemProviderImpl",
        "androidx/compose/foundation/text/TextAnnotatorScope",
        "androidx/compose/foundation/FocusablePinnableContainerNode",
        "androidx/compose/ui/node/PlaceableResult",
        "androidx/compose/ui/draw/CacheDrawModifierNodeImpl",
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
     * under its own name, and runtime.ComposerImplementation and runtime.CompositionComposer as other lowered
     * code casts it; painting.PainterBase for Compose UI's Painter; pager.PagerController for foundation's
     * PagerState; app.core.HostActivity, appcompat's AppCompatDelegateImpl; painter.DrawableHost, accompanist's
     * DrawablePainter; q2.i0_2 for Compose UI's TextStyle, f3.a_2 and f3.j_2 for its boxed Constraints and IntSize,
     * q1.h_2 for its FocusOwnerImpl; h0.j_2 and z.n_2 for foundation's BringIntoViewResponderNode and
     * ContentInViewNode; o2.h_2 for Compose UI's ScrollAxisRange; lists.ListScope and d0.y_2 for foundation's LazyListIntervalContent). This adds the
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
        {"androidx/compose/runtime/ComposerImpl", "runtime/ComposerImplementation"},
        {"androidx/compose/ui/graphics/painter/Painter", "painting/PainterBase"},
        {"androidx/compose/runtime/ComposerImpl", "runtime/CompositionComposer"},
        {"androidx/compose/foundation/pager/PagerState", "pager/PagerController"},
        {"androidx/compose/ui/text/TextStyle", "q2/i0_2"},
        {"androidx/compose/ui/unit/Constraints", "f3/a_2"},
        {"androidx/compose/ui/unit/IntSize", "f3/j_2"},
        {"androidx/compose/foundation/relocation/BringIntoViewResponderNode", "h0/j_2"},
        {"androidx/compose/foundation/gestures/ContentInViewNode", "z/n_2"},
        {"androidx/compose/ui/focus/FocusOwnerImpl", "q1/h_2"},
        {"androidx/appcompat/app/AppCompatDelegateImpl", "app/core/HostActivity"},
        {"com/google/accompanist/drawablepainter/DrawablePainter", "painter/DrawableHost"},
        {"androidx/compose/ui/semantics/ScrollAxisRange", "o2/h_2"},
        {"androidx/compose/foundation/lazy/LazyListIntervalContent", "lists/ListScope"},
        {"androidx/compose/foundation/lazy/LazyListIntervalContent", "d0/y_2"},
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
        int stack = 1;
        for (int i = 0; i < params.length; i++) {
            stack += params[i].getSize();
            mv.visitVarInsn(Opcodes.ALOAD, i + 1);
            int sort = params[i].getSort();
            if (sort == Type.BOOLEAN) {
                mv.visitTypeInsn(Opcodes.CHECKCAST, "java/lang/Boolean");
                mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "java/lang/Boolean", "booleanValue", "()Z", false);
            } else if (sort == Type.INT || sort == Type.FLOAT || sort == Type.LONG || sort == Type.DOUBLE) {
                mv.visitTypeInsn(Opcodes.CHECKCAST, "java/lang/Number");
                mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "java/lang/Number", params[i].getClassName() + "Value",
                        "()" + params[i].getDescriptor(), false);
            } else {
                mv.visitTypeInsn(Opcodes.CHECKCAST, params[i].getInternalName());
            }
        }
        mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL, reader.getClassName(), "invoke", target[0], false);
        if (Type.getReturnType(target[0]).getSort() == Type.VOID) {
            mv.visitFieldInsn(Opcodes.GETSTATIC, "kotlin/Unit", "INSTANCE", "Lkotlin/Unit;");
        }
        mv.visitInsn(Opcodes.ARETURN);
        mv.visitMaxs(stack, params.length + 1);
        mv.visitEnd();
        return writer.toByteArray();
    }
}
