/*
 * Build step of pom.xml (exec-maven-plugin, phase generate-sources), run as a single-file Java program.
 *  1. Copies src/main/java less the files listed in build-exclusions.txt into the folder both compilers read.
 *  2. Unzips each AAR's classes.jar and libs/*.jar (copied to target/aar/main and target/aar/test by
 *     maven-dependency-plugin) into target/classes, the test-only AARs into target/test-classes.
 * Each part is skipped when its inputs have not changed since the last run.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class PrepareAndroid {
    static Path base, target, src, gen;
    static String frameworkRes;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        src = Paths.get(args[2]);
        gen = Paths.get(args[3]);
        frameworkRes = args[4];
        boolean removed = syncSources();
        if (removed) {
            // classes of sources that left the build would stay in target/classes
            for (String pkg : new String[] {"com/peltedex", "com/garnelix", "com/elvoro"}) {
                deleteTree(target.resolve("classes").resolve(pkg));
            }
        }
        List<Path> main = aars("main");
        List<Path> testOnly = new ArrayList<>();
        for (Path aar : aars("test")) {
            if (!Files.exists(target.resolve("aar/main").resolve(target.resolve("aar/test").relativize(aar)))) testOnly.add(aar);
        }
        unzipClasses(main, target.resolve("classes"), "main");
        unzipClasses(testOnly, target.resolve("test-classes"), "test");
    }

    /** Copies the sources not excluded; returns whether a file left the copy. */
    static boolean syncSources() throws IOException {
        Path java = base.resolve("src/main/java");
        Set<String> excluded = new HashSet<>();
        for (String line : Files.readAllLines(base.resolve("build-exclusions.txt"))) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
        }
        Set<Path> wanted = new HashSet<>();
        for (Path f : files(java)) {
            String rel = java.relativize(f).toString().replace('\\', '/');
            if (excluded.contains(rel)) continue;
            Path to = src.resolve(rel);
            wanted.add(to);
            if (!Files.exists(to) || Files.size(to) != Files.size(f)
                    || !Files.getLastModifiedTime(to).equals(Files.getLastModifiedTime(f))) {
                Files.createDirectories(to.getParent());
                Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        boolean removed = false;
        for (Path f : files(src)) {
            if (!wanted.contains(f)) {
                Files.delete(f);
                removed = true;
            }
        }
        Files.createDirectories(src);
        return removed;
    }

    /** The AARs maven-dependency-plugin copied for the given scopes, in repository layout. */
    static List<Path> aars(String scope) throws IOException {
        List<Path> out = new ArrayList<>();
        for (Path f : files(target.resolve("aar").resolve(scope))) {
            if (f.toString().endsWith(".aar")) out.add(f);
        }
        return out;
    }

    static void unzipClasses(List<Path> aars, Path out, String name) throws IOException {
        Path stamp = out.resolve(".aar-" + name + ".stamp");
        Path listed = out.resolve(".aar-" + name + ".files");
        String key = stampOf(aars);
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)) return;
        if (Files.exists(listed)) {
            for (String f : Files.readAllLines(listed)) Files.deleteIfExists(out.resolve(f));
        }
        Set<String> written = new LinkedHashSet<>();
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : zip.stream().collect(Collectors.toList())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                            unzip(jar, out, written);
                        }
                    }
                }
            }
        }
        Files.createDirectories(out);
        Files.write(listed, written, StandardCharsets.UTF_8);
        Files.writeString(stamp, key);
    }

    static void unzip(ZipInputStream jar, Path out, Set<String> written) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
            Path to = out.resolve(n).normalize();
            if (!to.startsWith(out)) continue;
            Files.createDirectories(to.getParent());
            try (OutputStream o = Files.newOutputStream(to)) {
                jar.transferTo(o);
            }
            written.add(n);
        }
    }

    static String stampOf(List<Path> inputs) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Path p : inputs) {
            sb.append(p).append(' ').append(Files.size(p)).append(' ').append(Files.getLastModifiedTime(p).toMillis()).append('\n');
        }
        return sb.toString();
    }

    static List<Path> files(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
