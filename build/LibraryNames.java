import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

/**
 * Runs after the compilers (process-classes) over the app's class output. Lowered Java code names
 * library classes under renamed names (app.core2.Continuation for kotlin.coroutines.Continuation,
 * app.coroutines.SuspendLambda for Kotlin's SuspendLambda...), and Java sees no typealias. Each
 * such name is declared for the compilers as a class marked @names.StandsFor("real.Class"); this
 * rewrites every class whose constant pool names a marked class to name the real class instead
 * (so an override of create(Object, app.core2.Continuation) overrides the real create, and a cast
 * of the continuation the coroutine machinery hands in holds), and drops the marked classes.
 */
public final class LibraryNames {
    private static final String MARK = "Lnames/StandsFor;";

    public static void main(String[] args) throws IOException {
        Path root = Path.of(args[0]);
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(p -> p.toString().endsWith(".class")).toList();
        }
        Map<String, String> names = new HashMap<>();
        List<Path> marked = new ArrayList<>();
        byte[] mark = MARK.getBytes(StandardCharsets.UTF_8);
        for (Path file : classes) {
            byte[] bytes = Files.readAllBytes(file);
            if (!contains(bytes, mark)) continue;
            String[] real = new String[1];
            ClassReader reader = new ClassReader(bytes);
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                    if (!desc.equals(MARK)) return null;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String name, Object value) {
                            real[0] = ((String) value).replace('.', '/');
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
            if (real[0] == null) continue;
            names.put(reader.getClassName(), real[0]);
            marked.add(file);
        }
        if (names.isEmpty()) return;
        List<byte[]> keys = names.keySet().stream().map(n -> n.getBytes(StandardCharsets.UTF_8)).toList();
        SimpleRemapper remapper = new SimpleRemapper(names);
        for (Path file : classes) {
            if (marked.contains(file)) continue;
            byte[] bytes = Files.readAllBytes(file);
            if (keys.stream().noneMatch(k -> contains(bytes, k))) continue;
            ClassReader reader = new ClassReader(bytes);
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            Files.write(file, writer.toByteArray());
        }
        for (Path file : marked) Files.delete(file);
    }

    private static boolean contains(byte[] bytes, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= bytes.length; i++) {
            for (int j = 0; j < part.length; j++) if (bytes[i + j] != part[j]) continue outer;
            return true;
        }
        return false;
    }
}
