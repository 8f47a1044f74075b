/*
 * Build step of pom.xml (exec-maven-plugin, phase generate-sources), run as a single-file Java program.
 *  1. Copies src/main/java less the files listed in build-exclusions.txt into the folder both compilers read.
 *  2. Unzips each AAR's classes.jar and libs/*.jar (copied to target/aar/main and target/aar/test by
 *     maven-dependency-plugin) into target/classes, the test-only AARs into target/test-classes.
 *  3. Takes each AAR's res, R.txt and manifest (rewriting what Debian's aapt v1 rejects), merges the
 *     library manifests into src/main/AndroidManifest.xml, runs aapt over src/main/res and the libraries'
 *     res into target/android/resources.ap_, writes the R classes (the app's with an added R.navigation,
 *     com.garnelix.lids.android's, and each AAR's from its R.txt with the merged ids), compiles them into
 *     target/classes, and writes Robolectric's com/android/tools/test_config.properties.
 * Each part is skipped when its inputs have not changed since the last run.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * All state is kept in static fields that main fills from its arguments, so every other method
 * assumes main has run first. The steps run in a fixed order because each later step reads what an
 * earlier one wrote: the extracted library folders feed aapt, aapt's R.txt feeds the R classes,
 * and the merged manifest is named in the test config.
 */
public class PrepareAndroid {
    static final String APP_PACKAGE = "com.peltedex.scorpius";
    static final String LIDS_PACKAGE = "com.garnelix.lids.android";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";

    /**
     * base is the project root and target the build output folder. src is the folder the copied
     * sources go to, and android is the folder under target that holds the extracted libraries,
     * aapt's output and the stamps.
     */
    static Path base, target, src, android;
    /**
     * frameworkRes is the framework resource package: it is passed to aapt with -I and dumped to
     * learn the known attributes. androidAll is a jar that is loaded only to read framework
     * attribute ids by reflection.
     */
    static String frameworkRes, androidAll;
    /**
     * Null until the first call to known fills it. After that it is reused for the rest of the
     * run.
     */
    static Set<String> frameworkAttrs;

    public static void main(String[] args) throws Exception {
        // The argument order is fixed: project root, target folder, sources output folder,
        // framework resources, android-all jar. Fewer than five arguments ends in an
        // ArrayIndexOutOfBoundsException.
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        src = Paths.get(args[2]);
        frameworkRes = args[3];
        androidAll = args[4];
        android = target.resolve("android");
        // wipe starts as whether the copied sources changed and is later ORed with whether aapt
        // ran, so either one clears the compiled application packages below.
        boolean wipe = syncSources();
        List<Path> main = aars("main");
        List<Path> testOnly = new ArrayList<>();
        for (Path aar : aars("test")) {
            // An AAR in the test scope counts as test-only when its relative path (group folders,
            // artifact, version, file) is absent under aar/main. A library that both scopes share
            // is therefore unpacked only once, into target/classes.
            if (!Files.exists(target.resolve("aar/main").resolve(target.resolve("aar/test").relativize(aar)))) testOnly.add(aar);
        }
        unzipClasses(main, target.resolve("classes"), "main");
        unzipClasses(testOnly, target.resolve("test-classes"), "test");
        // Only the main AARs give resources and manifests; the test-only AARs supply classes
        // alone.
        List<Lib> libs = extractLibraries(main);
        // The compound |= always calls resources, even when wipe is already true, so aapt still
        // runs when its inputs changed.
        wipe |= resources(libs);
        if (wipe) {
            // Kotlin recompiles everything; javac would keep classes of sources that left the build, or
            // that were compiled against Kotlin classes or ids that changed: both start afresh
            for (String pkg : new String[] {"com/peltedex", "com/garnelix", "com/elvoro"}) {
                deleteTree(target.resolve("classes").resolve(pkg));
            }
        }
        // This runs on every build, not only when aapt ran. R classes deleted by the wipe are
        // missing at the target and get copied back. Files that are still present keep their
        // copied time and size and are left alone.
        syncTree(android.resolve("r-classes"), target.resolve("classes"));
        cleanTestClasses();
        writeTestConfig();
    }

    /** Copies the sources not excluded; returns whether a file changed, came or left. */
    static boolean syncSources() throws IOException {
        // build-exclusions.txt must exist, or readAllLines throws NoSuchFileException. Blank lines
        // and lines starting with # are ignored. The other lines are exact paths relative to
        // src/main/java with forward slashes; they are not patterns.
        Path java = base.resolve("src/main/java");
        Set<String> excluded = new HashSet<>();
        for (String line : Files.readAllLines(base.resolve("build-exclusions.txt"))) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
        }
        Set<Path> wanted = new HashSet<>();
        boolean changed = false;
        for (Path f : files(java)) {
            // Backslashes are turned into slashes so that paths listed with / match on Windows as
            // well.
            String rel = java.relativize(f).toString().replace('\\', '/');
            if (excluded.contains(rel)) continue;
            Path to = src.resolve(rel);
            wanted.add(to);
            changed |= copyIfChanged(f, to);
        }
        // Any file in the output folder that was not produced in this pass is deleted, which
        // covers sources newly excluded or removed upstream; each deletion counts as a change.
        for (Path f : files(src)) {
            if (!wanted.contains(f)) {
                Files.delete(f);
                changed = true;
            }
        }
        // The output root is created even when nothing was copied, so the compilers always find
        // the folder.
        Files.createDirectories(src);
        // the stand-ins of stubs/ are a source root of their own
        Path stubsStamp = target.resolve("stubs.stamp");
        // The stubs tree is not copied. Only its list of paths, sizes and times is stamped, so any
        // edit there also reports a change and triggers the wipe.
        String stubs = stampOf(files(base.resolve("stubs/src/main/java")));
        if (!Files.exists(stubsStamp) || !Files.readString(stubsStamp).equals(stubs)) {
            Files.writeString(stubsStamp, stubs);
            changed = true;
        }
        return changed;
    }

    static boolean copyIfChanged(Path f, Path to) throws IOException {
        // The change test is size plus modification time to the millisecond. COPY_ATTRIBUTES gives
        // the copy the source's time, so a file that has not changed compares equal on the next
        // run.
        if (!Files.exists(to) || Files.size(to) != Files.size(f)
                || Files.getLastModifiedTime(to).toMillis() != Files.getLastModifiedTime(f).toMillis()) {
            Files.createDirectories(to.getParent());
            Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            return true;
        }
        return false;
    }

    static void syncTree(Path from, Path to) throws IOException {
        // This copies only; files in the destination that the source folder lacks are left in
        // place.
        for (Path f : files(from)) copyIfChanged(f, to.resolve(from.relativize(f).toString()));
    }

    /** The AARs maven-dependency-plugin copied for the given scope, in repository layout. */
    static List<Path> aars(String scope) throws IOException {
        List<Path> out = new ArrayList<>();
        // files returns the paths sorted, so the AAR list comes out in the same order on every
        // run, and the stamps built from it compare equal.
        for (Path f : files(target.resolve("aar").resolve(scope))) {
            if (f.toString().endsWith(".aar")) out.add(f);
        }
        return out;
    }

    static void unzipClasses(List<Path> aars, Path out, String name) throws IOException {
        // The stamp holds each AAR's path, size and time, and a matching stamp skips the whole
        // step. The .files list records what the previous run wrote, so those files are deleted
        // first and the classes of a dropped AAR do not linger.
        Path stamp = out.resolve(".aar-" + name + ".stamp");
        Path listed = out.resolve(".aar-" + name + ".files");
        String key = stampOf(aars);
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)) return;
        if (Files.exists(listed)) {
            for (String f : Files.readAllLines(listed)) Files.deleteIfExists(out.resolve(f));
        }
        // Duplicate entry names across jars are recorded once. The jar unpacked later overwrites
        // the earlier bytes on disk.
        Set<String> written = new LinkedHashSet<>();
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : zip.stream().collect(Collectors.toList())) {
                    String n = e.getName();
                    // The root classes.jar and every .jar under libs/ are read as nested zip
                    // streams and never extracted as jar files.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                            unzip(jar, out, written);
                        }
                    }
                }
            }
        }
        // out is created here in case no AAR wrote anything. The stamp is written last, so an
        // interrupted run leaves no matching stamp and the step repeats.
        Files.createDirectories(out);
        Files.write(listed, written, StandardCharsets.UTF_8);
        Files.writeString(stamp, key);
    }

    static void unzip(ZipInputStream jar, Path out, Set<String> written) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Directory entries are skipped because createDirectories makes the parents anyway.
            // Each jar's manifest and module-info would collide across jars in one folder, so they
            // are skipped too.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
            Path to = out.resolve(n).normalize();
            // An entry name such as ../x that normalizes to a path outside out is skipped.
            if (!to.startsWith(out)) continue;
            Files.createDirectories(to.getParent());
            try (OutputStream o = Files.newOutputStream(to)) {
                jar.transferTo(o);
            }
            // The entry name is the path relative to out, which is exactly what the next run
            // resolves against out in order to delete it.
            written.add(n);
        }
    }

    // ---------------------------------------------------------------- libraries' resources

    static class Lib {
        /**
         * name is the folder name NNN-artifact, whose prefix fixes the library's order. pkg is the
         * manifest's package attribute, or null when there is no manifest or no such attribute.
         * dir holds the extracted res, R.txt and manifest.
         */
        String name, pkg;
        Path dir;
    }

    /** Extracts res, R.txt and AndroidManifest.xml of each AAR into target/android/libs/NNN-artifact, consumers first. */
    static List<Lib> extractLibraries(List<Path> aars) throws Exception {
        Path libsDir = android.resolve("libs");
        Path stamp = libsDir.resolve(".stamp");
        // The key also stamps this script, so editing any rewrite rule re-extracts every library.
        String key = stampOf(aars) + stampOf(List.of(base.resolve("build/PrepareAndroid.java")));
        if (!(Files.exists(stamp) && Files.readString(stamp).equals(key))) {
            // The rewrites below edit the extracted files in place, so each rebuild starts from
            // fresh copies. Deleting the folder also deletes the old stamp, so a failure part-way
            // leaves no stamp behind.
            deleteTree(libsDir);
            Files.createDirectories(libsDir);
            List<Path> ordered = consumersFirst(aars);
            // One map is shared by all libraries, so a macro or percent dimen defined in one AAR's
            // values is applied to references in every other AAR.
            Map<String, String> macros = new HashMap<>();
            List<Path> dirs = new ArrayList<>();
            for (int i = 0; i < ordered.size(); i++) {
                Path aar = ordered.get(i);
                // In repository layout the path ends in artifact/version/file.aar, so the
                // grandparent folder names the artifact.
                String artifact = aar.getParent().getParent().getFileName().toString();
                // The index is the position in consumer-first order, zero-padded so that sorting
                // the names restores that order. For example, the fourth AAR with artifact foo
                // gets 003-foo.
                Path dir = libsDir.resolve(String.format("%03d-%s", i, artifact));
                dirs.add(dir);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : zip.stream().collect(Collectors.toList())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        if (!(n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) continue;
                        // The second path segment is the res subfolder; for example,
                        // res/layout-v31/x.xml gives layout-v31, which keepFolder rejects.
                        if (n.startsWith("res/") && !keepFolder(n.split("/")[1])) continue;
                        Path to = dir.resolve(n).normalize();
                        if (!to.startsWith(dir)) continue;
                        Files.createDirectories(to.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, to);
                        }
                        // Macros are collected while extracting and before any rewriting, so every
                        // library's definitions are known when the next loop rewrites.
                        if (n.startsWith("res/values") && n.endsWith(".xml")) collectMacros(Files.readString(to), macros);
                    }
                }
            }
            for (Path dir : dirs) {
                Set<String> ids = new TreeSet<>();
                Set<String> defined = new HashSet<>();
                for (Path f : files(dir.resolve("res"))) {
                    if (f.toString().endsWith(".xml")) rewriteResource(f, macros, ids, defined);
                }
                // aapt v1 takes no @id/x before its @+id/x: declare them all
                ids.removeAll(defined);
                // An id referenced as @id/x but not defined as an id item in this library's values
                // is declared in a generated values/build_ids.xml. The TreeSet writes the ids
                // sorted, so the file is the same on every run.
                if (!ids.isEmpty()) {
                    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
                    for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
                    Files.createDirectories(dir.resolve("res/values"));
                    Files.writeString(dir.resolve("res/values/build_ids.xml"), sb.append("</resources>\n").toString());
                }
            }
            Files.writeString(stamp, key);
        }
        List<Lib> libs = new ArrayList<>();
        try (Stream<Path> s = Files.list(libsDir)) {
            // This listing runs whether or not extraction was skipped, and it rebuilds the Lib
            // objects from the folders on disk. Sorting by folder name gives back the
            // consumer-first order through the numeric prefix.
            for (Path dir : s.filter(Files::isDirectory).sorted().collect(Collectors.toList())) {
                Lib lib = new Lib();
                lib.dir = dir;
                lib.name = dir.getFileName().toString();
                Path manifest = dir.resolve("AndroidManifest.xml");
                if (Files.exists(manifest)) {
                    // The first package="..." in the manifest text is taken with a regex; the XML
                    // is not parsed here.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                    if (m.find()) lib.pkg = m.group(1);
                }
                libs.add(lib);
            }
        }
        return libs;
    }

    /** Orders the AARs so that each comes before the AARs its POM depends on (aapt: first -S wins). */
    static List<Path> consumersFirst(List<Path> aars) throws IOException {
        // The TreeMap keys are group:artifact, so iteration and tie-breaking below follow
        // alphabetical order of those keys.
        Map<String, Path> byKey = new TreeMap<>();
        for (Path aar : aars) byKey.put(gaOf(aar), aar);
        Map<String, Set<String>> deps = new HashMap<>();
        // For each AAR, this counts how many other AARs list it as a dependency. An AAR with zero
        // has no consumer left and may be placed next.
        Map<String, Integer> consumers = new TreeMap<>();
        for (String k : byKey.keySet()) consumers.put(k, 0);
        // Non-greedy across each dependency block, the regex captures the groupId and artifactId
        // text. A value such as ${...} is taken literally and so matches no key.
        Pattern dep = Pattern.compile("(?s)<dependency>.*?<groupId>\\s*([^<\\s]+)\\s*</groupId>.*?<artifactId>\\s*([^<\\s]+)\\s*</artifactId>.*?</dependency>");
        for (Map.Entry<String, Path> e : byKey.entrySet()) {
            Set<String> d = new TreeSet<>();
            // The POM is looked for beside the AAR with the same base name; an AAR without one
            // contributes no edges.
            Path pom = Paths.get(e.getValue().toString().replaceAll("\\.aar$", ".pom"));
            if (Files.exists(pom)) {
                Matcher m = dep.matcher(Files.readString(pom));
                while (m.find()) {
                    String k = m.group(1) + ":" + m.group(2);
                    // Only dependencies that are themselves among the AARs count, and a self
                    // reference is dropped.
                    if (byKey.containsKey(k) && !k.equals(e.getKey())) d.add(k);
                }
            }
            deps.put(e.getKey(), d);
            for (String k : d) consumers.merge(k, 1, Integer::sum);
        }
        List<Path> out = new ArrayList<>();
        // A topological sort in which ready is a TreeSet, so among AARs that are free at the same
        // time the alphabetically first key goes first. Example: a depends on b and b on c, giving
        // counts a=0, b=1, c=1. a goes out first, which drops b to 0; b goes out, which drops c to
        // 0.
        TreeSet<String> ready = new TreeSet<>();
        consumers.forEach((k, n) -> { if (n == 0) ready.add(k); });
        Set<String> done = new HashSet<>();
        while (done.size() < byKey.size()) {
            if (ready.isEmpty()) { // a cycle: take the first left
                // The first key not yet placed, in sorted order, is forced out even though its
                // consumer count is above zero.
                for (String k : byKey.keySet()) if (!done.contains(k)) { ready.add(k); break; }
            }
            String k = ready.pollFirst();
            // A key that was already placed is skipped.
            if (!done.add(k)) continue;
            out.add(byKey.get(k));
            for (String d : deps.get(k)) {
                // A count that reaches zero frees the dependency, unless it was already placed
                // through the cycle path.
                if (consumers.merge(d, -1, Integer::sum) == 0 && !done.contains(d)) ready.add(d);
            }
        }
        return out;
    }

    static String gaOf(Path aar) {
        // Relative to aar/main, the path is group folders/artifact/version/file. Example:
        // org/example/lib/1.0/lib-1.0.aar has five names; the group is subpath(0, 2), giving
        // org.example, and the artifact is name 2, giving lib, so the key is org.example:lib.
        Path rel = target.resolve("aar/main").relativize(aar);
        int n = rel.getNameCount();
        String group = rel.subpath(0, n - 3).toString().replace(File.separatorChar, '.');
        return group + ":" + rel.getName(n - 3);
    }

    /** aapt v1 knows no -v30 and newer folders (they use attributes it lacks). */
    static boolean keepFolder(String folder) {
        // The folder is split on dashes, and any vNN qualifier with NN at least 30 drops it. For
        // example, values-night-v31 is dropped, while values-v29 and drawable-v21 are kept.
        for (String q : folder.split("-")) {
            if (q.matches("v\\d+") && Integer.parseInt(q.substring(1)) >= 30) return false;
        }
        return true;
    }

    /**
     * Captures a macro's name and body across lines; the non-greedy body keeps neighbouring macros
     * apart.
     */
    static final Pattern MACRO = Pattern.compile("(?s)<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>");

    /**
     * Matches a dimen whose whole text ends in %, for example <dimen name="x">50%</dimen>; group 2
     * keeps the value with its percent sign.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");

    /** Collects the macros, and the percent dimens (which become fractions) as "@dimen/x" -> "@fraction/x". */
    static void collectMacros(String text, Map<String, String> macros) {
        // A later definition of the same macro name replaces an earlier one, so the library
        // processed last wins.
        Matcher m = MACRO.matcher(text);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        // Percent dimens are keyed with their @dimen/ prefix so they cannot collide with macro
        // names. rewriteResource then looks up whole @dimen/ references in the same map and
        // redirects them to @fraction/.
        m = PERCENT_DIMEN.matcher(text);
        while (m.find()) macros.put("@dimen/" + m.group(1), "@fraction/" + m.group(1));
    }

    /** Rewrites what aapt v1 rejects in a library's resource file. */
    static void rewriteResource(Path f, Map<String, String> macros, Set<String> ids, Set<String> defined) throws Exception {
        String text = Files.readString(f);
        String s = text;
        if (s.contains("@macro/")) {
            // Up to five passes expand macros whose bodies name other macros; for example,
            // @macro/a to @macro/b to @string/x takes two passes. An unknown name is left as it
            // stands, so @macro/ text may remain after the loop.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                s = replace(s, Pattern.compile("@macro/([A-Za-z0-9_.]+)"), m -> macros.getOrDefault(m.group(1), m.group()));
            }
        }
        if (s.contains("@dimen/")) {
            // Only dimens recorded as percent are changed; every other @dimen/ reference maps to
            // itself.
            s = replace(s, Pattern.compile("@dimen/[A-Za-z0-9_.]+"), m -> macros.getOrDefault(m.group(), m.group()));
        }
        // A values file is recognized by its parent folder name starting with values, qualifiers
        // included.
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        if (values) {
            // The macro definitions are removed after their uses were expanded above.
            s = MACRO.matcher(s).replaceAll("");
            // A self-closing id tag and an empty id element become generic id items; other forms
            // of id are left unchanged.
            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Percent dimens become fraction items that keep the % value.
            s = PERCENT_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"fraction\">$2</item>");
            s = replace(s, Pattern.compile("(?s)<declare-styleable\\b.*?</declare-styleable>"), m -> styleable(m.group()));
            // A style item for an unknown framework attribute is removed whole, whether
            // self-closing or with a body up to the first closing item tag. The step after it
            // strips every unknown android: attribute in any file, leading whitespace included.
            s = replace(s, Pattern.compile("(?s)<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)"),
                    m -> known(m.group(1)) ? m.group() : "");
        }
        // attributes the framework of API 29 does not have (android:lStar and the like)
        s = replace(s, Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\""), m -> known(m.group(1)) ? m.group() : "");
        // References are gathered after the rewrites, so attributes removed above contribute no
        // ids.
        Matcher m = Pattern.compile("@id/([A-Za-z0-9_.]+)").matcher(s);
        while (m.find()) ids.add(m.group(1));
        if (values) {
            // An item tag carrying type="id" counts as a definition of the id in its name
            // attribute.
            m = Pattern.compile("<item\\s[^>]*type=\"id\"[^>]*>|<item\\s[^>]*name=\"[^\"]+\"[^>]*type=\"id\"[^>]*>").matcher(s);
            while (m.find()) {
                Matcher n = Pattern.compile("\\bname=\"([^\"]+)\"").matcher(m.group());
                if (n.find()) defined.add(n.group(1));
            }
        }
        // The file is written back only when something changed.
        if (!s.equals(text)) Files.writeString(f, s);
    }

    /** In a declare-styleable: no format on android: attrs, no unknown android: attrs, no attr twice. */
    static String styleable(String block) {
        // seen belongs to one block, so an attr used by two styleables stays in both. Within one
        // block, the second occurrence of a name is dropped whatever its form, and an attr without
        // a name is kept unchanged.
        Set<String> seen = new HashSet<>();
        return replace(block, Pattern.compile("(?s)<attr\\s([^>]*?)(/>|>(.*?)</attr>)"), m -> {
            Matcher n = Pattern.compile("\\bname=\"([^\"]+)\"").matcher(m.group(1));
            if (!n.find()) return m.group();
            String name = n.group(1);
            if (!seen.add(name)) return "";
            if (name.startsWith("android:")) {
                // substring(8) removes the android: prefix. A known framework attr is reduced to a
                // bare reference, so format and enum or flag children are dropped; for example,
                // <attr name="android:textColor" format="color"/> becomes <attr
                // name="android:textColor"/>.
                if (!known(name.substring(8))) return "";
                return "<attr name=\"" + name + "\"/>";
            }
            return m.group();
        });
    }

    static boolean known(String attr) {
        try {
            if (frameworkAttrs == null) {
                frameworkAttrs = new HashSet<>();
                // The first call runs aapt to dump the framework package and keeps each attribute
                // name from its spec resource lines.
                Matcher m = Pattern.compile("spec resource 0x0101\\w+ android:attr/(\\w+):")
                        .matcher(run(List.of("aapt", "dump", "resources", frameworkRes), null));
                while (m.find()) frameworkAttrs.add(m.group(1));
            }
        } catch (Exception e) {
            // The failure is rethrown unchecked because known is called from Replacer lambdas and
            // from clean, which declare no checked exceptions.
            throw new RuntimeException(e);
        }
        return frameworkAttrs.contains(attr);
    }

    /**
     * The replacement text is computed from each match, so the rewrites can decide per match, for
     * example by looking up a map or returning an empty string.
     */
    interface Replacer {
        String apply(Matcher m);
    }

    /**
     * quoteReplacement keeps $ and \ in the computed text literal; otherwise text such as ${x}
     * would be read as a group reference. The text between and after matches is copied unchanged.
     */
    static String replace(String s, Pattern p, Replacer r) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    // ---------------------------------------------------------------- aapt and R

    /** Runs aapt and writes the R classes when the resources or libraries changed; returns whether it ran. */
    static boolean resources(List<Lib> libs) throws Exception {
        Path res = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        List<Path> inputs = new ArrayList<>(files(res));
        inputs.addAll(files(assets));
        if (Files.exists(manifest)) inputs.add(manifest);
        inputs.add(android.resolve("libs/.stamp"));
        inputs.add(base.resolve("build/PrepareAndroid.java"));
        // The key covers app res, assets, the manifest, the libraries' stamp, which changes
        // whenever they are re-extracted, and this script. It also records whether the application
        // class is built, because that changes the merged manifest without any input file
        // changing.
        String key = stampOf(inputs) + "application class built: " + applicationClassBuilt(manifest) + "\n";
        Path stamp = android.resolve(".stamp");
        // resources.ap_ must also exist, so a deleted output forces a rerun despite a matching
        // stamp.
        if (Files.exists(stamp) && Files.readString(stamp).equals(key) && Files.exists(android.resolve("resources.ap_"))) return false;
        // The stamp is removed before any work, so a failure anywhere below leaves no stamp and
        // the next run does everything again.
        Files.deleteIfExists(stamp);

        Path merged = android.resolve("manifest/AndroidManifest.xml");
        mergeManifests(manifest, libs, merged);

        Path gen = android.resolve("gen");
        // gen is cleared, so the R.java of a package that left the build is not compiled again.
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--no-crunch", "-M", merged.toString(), "-I", frameworkRes));
        if (!files(res).isEmpty()) {
            // The app's res is the first -S, so it wins over every library, following the first -S
            // wins rule.
            cmd.addAll(List.of("-S", res.toString()));
            // aapt v1 takes no @id/x before its @+id/x: the app's forward references get declared too
            Set<String> ids = new TreeSet<>();
            Set<String> defined = new HashSet<>();
            // Only <item type="id"> counts as a definition, and @+id/x does not match the @id/
            // pattern. An id that is created with @+id/x and also referenced as @id/x is therefore
            // still declared in build_ids.xml.
            Pattern ref = Pattern.compile("@id/([A-Za-z0-9_.]+)");
            Pattern def = Pattern.compile("<item\\s[^>]*type=\"id\"[^>]*>");
            for (Path f : files(res)) {
                if (!f.toString().endsWith(".xml")) continue;
                String text = Files.readString(f);
                Matcher m = ref.matcher(text);
                while (m.find()) ids.add(m.group(1));
                m = def.matcher(text);
                while (m.find()) {
                    Matcher n = Pattern.compile("\\bname=\"([^\"]+)\"").matcher(m.group());
                    if (n.find()) defined.add(n.group(1));
                }
            }
            ids.removeAll(defined);
            Path idsRes = android.resolve("app-ids/res");
            // The folder is cleared on every run, so an id that is no longer needed is not
            // declared. When ids are written, the folder follows the app's res and comes before
            // all libraries.
            deleteTree(idsRes);
            if (!ids.isEmpty()) {
                StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
                for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
                Files.createDirectories(idsRes.resolve("values"));
                Files.writeString(idsRes.resolve("values/build_ids.xml"), sb.append("</resources>\n").toString());
                cmd.addAll(List.of("-S", idsRes.toString()));
            }
        }
        for (Lib lib : libs) {
            // Libraries follow in consumer-first order, so a library's resources win over those of
            // the libraries it depends on.
            if (Files.isDirectory(lib.dir.resolve("res"))) cmd.addAll(List.of("-S", lib.dir.resolve("res").toString()));
        }
        if (!files(assets).isEmpty()) cmd.addAll(List.of("-A", assets.toString()));
        // --extra-packages has aapt write a second R for that package with the same ids.
        // --output-text-symbols puts R.txt in the android folder, where it is read right after the
        // aapt call.
        cmd.addAll(List.of("-J", gen.toString(), "--extra-packages", LIDS_PACKAGE,
                "--output-text-symbols", android.toString(), "-F", android.resolve("resources.ap_").toString()));
        System.out.println("[PrepareAndroid] aapt over src/main/res and " + libs.size() + " libraries");
        run(cmd, null);

        Map<String, String> symbols = new HashMap<>();
        Map<String, int[]> arrays = new HashMap<>();
        // symbols maps "type name" to the final id value, and arrays maps each styleable to its
        // merged attribute ids.
        readSymbols(android.resolve("R.txt"), symbols, arrays);
        addNavigation(gen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java"), res, symbols);

        // each library's R from its own R.txt, with the merged ids; libraries of one package share one R
        Map<String, Map<String, String>> byPackage = new TreeMap<>();
        // Lines are keyed by "type name", so a resource listed by two libraries of one package is
        // written once, from the later library's line.
        for (Lib lib : libs) {
            Path rtxt = lib.dir.resolve("R.txt");
            // Skipped cases: a library without a package, one without an R.txt, and the two
            // packages whose R aapt already wrote.
            if (lib.pkg == null || !Files.exists(rtxt) || lib.pkg.equals(APP_PACKAGE) || lib.pkg.equals(LIDS_PACKAGE)) continue;
            Map<String, String> lines = byPackage.computeIfAbsent(lib.pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length >= 3) lines.put(p[1] + " " + p[2], line);
            }
        }
        // The parent is null, so only the given jar is searched and this program's classpath is
        // not; frameworkAttrId is the only user.
        ClassLoader androidR = new URLClassLoader(new URL[] {Paths.get(androidAll).toUri().toURL()}, null);
        for (Map.Entry<String, Map<String, String>> e : byPackage.entrySet()) {
            String java = libraryR(e.getKey(), e.getValue().values(), symbols, arrays, androidR);
            Path out = gen.resolve(e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java);
        }

        Path classes = android.resolve("r-classes");
        deleteTree(classes);
        Files.createDirectories(classes);
        List<String> sources = files(gen).stream().map(Path::toString).collect(Collectors.toList());
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // javac runs in-process without annotation processing. A non-zero result throws before the
        // stamp is written, so the step repeats on the next run.
        List<String> jargs = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "--release", "17", "-proc:none",
                "-d", classes.toString()));
        jargs.addAll(sources);
        System.out.println("[PrepareAndroid] compiling " + sources.size() + " R classes");
        if (javac.run(null, null, null, jargs.toArray(new String[0])) != 0) throw new IllegalStateException("R classes did not compile");
        Files.writeString(stamp, key);
        return true;
    }

    /** Reads aapt's R.txt: "type name" -> value, and each styleable's id array. */
    static void readSymbols(Path rtxt, Map<String, String> symbols, Map<String, int[]> arrays) throws IOException {
        for (String line : Files.readAllLines(rtxt)) {
            // R.txt lines read "int type name value" or "int[] styleable name { a, b }", and the
            // limit of four keeps an array body in one piece. Example: "int[] styleable Foo {
            // 0x7f010001, 0x0101000e }" gives Foo the two decoded ids, and "int styleable Foo_bar
            // 0" maps "styleable Foo_bar" to "0".
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            if (p[0].equals("int[]")) {
                String body = p[3].replaceAll("[{}\\s]", "");
                arrays.put(p[2], body.isEmpty() ? new int[0]
                        : Arrays.stream(body.split(",")).mapToInt(v -> Integer.decode(v)).toArray());
            } else {
                symbols.put(p[1] + " " + p[2], p[3].trim());
            }
        }
    }

    /** aapt v1 has no navigation type: graphs live in res/xml; R.navigation points at them. */
    static void addNavigation(Path rJava, Path res, Map<String, String> symbols) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Only files in res/xml whose text has a navigation element count. The field is the file
        // name without .xml and takes the id aapt gave that xml resource, so R.navigation.x equals
        // R.xml.x; a file with no symbol is skipped.
        for (Path f : files(res.resolve("xml"))) {
            String name = f.getFileName().toString();
            if (!name.endsWith(".xml")) continue;
            String text = Files.readString(f);
            if (!Pattern.compile("<navigation[\\s>]").matcher(text).find()) continue;
            String field = name.substring(0, name.length() - 4);
            String value = symbols.get("xml " + field);
            if (value != null) sb.append("        public static final int ").append(field).append("=").append(value).append(";\n");
        }
        // Nothing is written when no graph was found or aapt wrote no R.java for the app.
        if (sb.length() == 0 || !Files.exists(rJava)) return;
        String java = Files.readString(rJava);
        int end = java.lastIndexOf('}');
        // The class is inserted before the last closing brace of R.java, which is then written
        // again.
        Files.writeString(rJava, java.substring(0, end) + "    public static final class navigation {\n" + sb + "    }\n}\n");
    }

    static String libraryR(String pkg, java.util.Collection<String> lines, Map<String, String> symbols,
            Map<String, int[]> arrays, ClassLoader androidR) {
        // types maps each type to the text of its fields and styleables maps each styleable to its
        // attribute suffixes; both are TreeMaps, so the generated source is ordered the same on
        // every run.
        Map<String, StringBuilder> types = new TreeMap<>();
        Map<String, List<String>> styleables = new TreeMap<>();
        for (String line : lines) {
            String[] p = line.split(" ", 4);
            if (p.length < 3) continue;
            if (p[0].equals("int[]")) {
                styleables.computeIfAbsent(p[2], k -> new ArrayList<>());
            } else if (p[1].equals("styleable")) {
                continue; // indices: written with their arrays below
            } else {
                // A plain field takes the merged, app-wide id from symbols; a resource missing
                // from aapt's output gets 0.
                String v = symbols.getOrDefault(p[1] + " " + p[2], "0");
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("        public static final int ").append(p[2]).append("=").append(v).append(";\n");
            }
        }
        // styleable attrs: the library's own names, the merged ids (an android attr aapt lacks: android-all's id)
        for (String line : lines) {
            // An index field belongs to the longest styleable prefix. With styleables Foo and
            // Foo_Bar, Foo_Bar_baz goes to Foo_Bar with the attr baz.
            String[] p = line.split(" ", 4);
            if (p.length < 4 || p[0].equals("int[]") || !p[1].equals("styleable")) continue;
            String owner = null;
            for (String st : styleables.keySet()) {
                if (p[2].startsWith(st + "_") && (owner == null || st.length() > owner.length())) owner = st;
            }
            if (owner != null) styleables.get(owner).add(p[2].substring(owner.length() + 1));
        }
        StringBuilder sty = new StringBuilder();
        for (Map.Entry<String, List<String>> e : styleables.entrySet()) {
            String st = e.getKey();
            int[] mergedIds = arrays.get(st);
            // The array is ordered by attribute id. Unknown ids start at 2^40, above every 32-bit
            // id, so they sort after the known ones in the order they were met.
            TreeMap<Long, String> byId = new TreeMap<>();
            long unknown = 1L << 40;
            for (String attr : e.getValue()) {
                String idx = symbols.get("styleable " + st + "_" + attr);
                long id;
                if (idx != null && mergedIds != null && Integer.parseInt(idx) < mergedIds.length) {
                    // idx is the attr's index in the merged styleable, and the id is read from the
                    // merged array at that index; for example, index 2 in {a, b, c} gives c. The
                    // mask reads it as unsigned.
                    id = mergedIds[Integer.parseInt(idx)] & 0xffffffffL;
                } else if (attr.startsWith("android_")) {
                    // R.txt names framework attrs with an android_ prefix, so android_textColor is
                    // looked up as textColor on android.R$attr.
                    id = frameworkAttrId(androidR, attr.substring(8));
                    if (id == 0) id = unknown++;
                } else {
                    id = unknown++;
                }
                byId.put(id, attr);
            }
            sty.append("        public static final int[] ").append(st).append("={");
            int i = 0;
            StringBuilder idx = new StringBuilder();
            for (Map.Entry<Long, String> a : byId.entrySet()) {
                // Unknown ids are written as 0. Each index is the attr's position in id order; for
                // example, ids 0x01010034 and 0x7f040001 get indices 0 and 1.
                sty.append(i == 0 ? "" : ",").append(a.getKey() >= (1L << 40) ? "0" : "0x" + Long.toHexString(a.getKey()));
                idx.append("        public static final int ").append(st).append("_").append(a.getValue()).append("=").append(i++).append(";\n");
            }
            sty.append("};\n").append(idx);
        }
        if (sty.length() > 0) types.put("styleable", sty);
        // Types are emitted as nested classes in sorted order, with the styleable block included
        // when any styleable was built.
        StringBuilder out = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            out.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        }
        return out.append("}\n").toString();
    }

    static long frameworkAttrId(ClassLoader androidR, String name) {
        try {
            // The class is loaded without initializing it and the static field is read. A missing
            // class or field returns 0, which the caller treats as unknown.
            return Class.forName("android.R$attr", false, androidR).getField(name).getInt(null) & 0xffffffffL;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- manifest

    /** The app manifest with the libraries' permissions and components, in a form aapt v1 takes. */
    static void mergeManifests(Path manifest, List<Lib> libs, Path out) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for the getAttributeNS and removeAttributeNS calls below.
        // With no app manifest, a minimal one is parsed from text instead.
        f.setNamespaceAware(true);
        Document doc = Files.exists(manifest) ? f.newDocumentBuilder().parse(manifest.toFile())
                : f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream((
                        "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"" + APP_PACKAGE + "\">"
                        + "<uses-sdk android:minSdkVersion=\"26\" android:targetSdkVersion=\"34\"/><application/></manifest>")
                        .getBytes(StandardCharsets.UTF_8)));
        Element root = doc.getDocumentElement();
        Element app = firstChild(root, "application");
        if (app == null) {
            app = doc.createElement("application");
            root.appendChild(app);
        }
        Set<String> permissions = new HashSet<>();
        for (Element e : children(root)) {
            // Permissions are keyed by tag plus android:name, so a library cannot add one the app
            // already declares.
            if (e.getTagName().startsWith("uses-permission") || e.getTagName().equals("permission")) permissions.add(e.getTagName() + " " + name(e));
        }
        Map<String, Element> components = new HashMap<>();
        // The app's components are keyed the same way; copies from libraries are added to this
        // map, so later libraries also see them.
        for (Element e : children(app)) components.put(e.getTagName() + " " + name(e), e);
        for (Lib lib : libs) {
            Path m = lib.dir.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            Element libRoot = f.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
            for (Element e : children(libRoot)) {
                String tag = e.getTagName();
                if (tag.startsWith("uses-permission") || tag.equals("permission")) {
                    // A new permission is inserted before application, so it comes before it in
                    // document order.
                    if (permissions.add(tag + " " + name(e))) root.insertBefore(doc.importNode(e, true), app);
                } else if (tag.equals("application")) {
                    for (Element c : children(e)) {
                        String k = c.getTagName() + " " + name(c);
                        Element have = components.get(k);
                        if (have == null) {
                            Element copy = (Element) doc.importNode(c, true);
                            app.appendChild(copy);
                            components.put(k, copy);
                        } else {
                            // For a component the app already has, the library's child elements,
                            // such as intent filters or meta-data, are appended and nothing is
                            // replaced.
                            for (Element meta : children(c)) {
                                have.appendChild(doc.importNode(meta, true));
                            }
                        }
                    }
                }
            }
        }
        // Cleaning runs after merging, so library nodes are cleaned as well; reference checking
        // comes after cleaning.
        clean(root, APP_PACKAGE);
        dropUndefinedReferences(root, libs);
        // Robolectric fails every test on an application class that is not built: leave it out while it is excluded
        if (!applicationClassBuilt(manifest)) {
            System.out.println("[PrepareAndroid] " + app.getAttributeNS(ANDROID_NS, "name")
                    + " is not in the build: the merged manifest names no application class");
            app.removeAttributeNS(ANDROID_NS, "name");
        }
        Files.createDirectories(out.getParent());
        // The transformer writes the DOM with indentation into the android manifest folder, where
        // the test config points.
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(doc), new StreamResult(out.toFile()));
    }

    /** Fills ${applicationId}; drops tools: markup, removed nodes and attributes API 29 lacks. */
    static void clean(Element e, String appId) {
        // tools:node="remove" drops the element with its whole subtree; the method then returns,
        // since there is nothing left to clean.
        if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) {
            e.getParentNode().removeChild(e);
            return;
        }
        NamedNodeMap attrs = e.getAttributes();
        // The loop runs backwards because removing an attribute shifts the indices of the later
        // ones.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // The value check also drops the xmlns:tools declaration, whose value is the namespace
            // URI.
            if (TOOLS_NS.equals(a.getNamespaceURI()) || TOOLS_NS.equals(a.getValue())) {
                e.removeAttributeNode(a);
            } else if (ANDROID_NS.equals(a.getNamespaceURI()) && !known(a.getLocalName())) {
                e.removeAttributeNode(a);
            } else if (a.getValue().contains("${applicationId}")) {
                a.setValue(a.getValue().replace("${applicationId}", appId));
            }
        }
        // children returns a snapshot list, so an element removed during recursion does not make
        // the loop skip its sibling.
        for (Element c : children(e)) clean(c, appId);
    }

    /** Whether the source of the manifest's application class (if it names one) is in the build. */
    static boolean applicationClassBuilt(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return true;
        // Only the first application tag in the text is read, and its name attribute must carry
        // the literal android: prefix.
        Matcher m = Pattern.compile("<application[^>]*?android:name=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) return true;
        // A leading dot is relative to the app package; for example, .App becomes
        // com.peltedex.scorpius.App, which is looked for as com/peltedex/scorpius/App.kt or
        // App.java under the copied sources.
        String cls = m.group(1).startsWith(".") ? APP_PACKAGE + m.group(1) : m.group(1);
        String path = cls.replace('.', '/');
        return Files.exists(src.resolve(path + ".kt")) || Files.exists(src.resolve(path + ".java"));
    }

    /** A resource the manifest names that no res folder holds yet (another part writes it) is left out, with a note. */
    static void dropUndefinedReferences(Element root, List<Lib> libs) throws IOException {
        // The resource set is built lazily on the first attribute that looks like a reference, so
        // a manifest without one never scans res.
        Set<String> defined = null;
        List<Element> all = new ArrayList<>();
        collect(root, all);
        for (Element e : all) {
            NamedNodeMap attrs = e.getAttributes();
            for (int i = attrs.getLength() - 1; i >= 0; i--) {
                Attr a = (Attr) attrs.item(i);
                // The whole value must be @type/name, so ?attr values and @android:x are not
                // matched. Both sides turn dots into underscores, so @style/Theme.App matches a
                // style named Theme.App.
                Matcher m = Pattern.compile("^@(\\w+)/([\\w.]+)$").matcher(a.getValue());
                if (!m.find()) continue;
                if (defined == null) defined = definedResources(libs);
                if (!defined.contains(m.group(1) + "/" + m.group(2).replace('.', '_'))) {
                    System.out.println("[PrepareAndroid] " + a.getValue() + " is not in res yet: left out of the merged manifest");
                    e.removeAttributeNode(a);
                }
            }
        }
    }

    static void collect(Element e, List<Element> out) {
        out.add(e);
        for (Element c : children(e)) collect(c, out);
    }

    /** "type/name" of every resource in src/main/res and the libraries' res. */
    static Set<String> definedResources(List<Lib> libs) throws IOException {
        List<Path> dirs = new ArrayList<>(List.of(base.resolve("src/main/res")));
        for (Lib lib : libs) dirs.add(lib.dir.resolve("res"));
        Set<String> out = new HashSet<>();
        Pattern value = Pattern.compile("<(\\w+)\\s[^>]*?name=\"([^\"]+)\"[^>]*>");
        for (Path dir : dirs) {
            for (Path f : files(dir)) {
                // The type is the folder name before its first dash and the name is the file name
                // up to its first dot. For example, drawable-hdpi/icon.9.png becomes
                // drawable/icon.
                String folder = f.getParent().getFileName().toString().split("-")[0];
                String file = f.getFileName().toString();
                if (!folder.equals("values")) {
                    out.add(folder + "/" + file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
                    continue;
                }
                // Every element in a values file that has a name attribute counts, with its tag as
                // the type. An item uses its type attribute instead, and string-array and
                // integer-array count as array, so <string name="app_name"> gives string/app_name.
                Matcher m = value.matcher(Files.readString(f));
                while (m.find()) {
                    String tag = m.group(1);
                    if (tag.equals("item")) {
                        Matcher t = Pattern.compile("type=\"(\\w+)\"").matcher(m.group());
                        if (t.find()) tag = t.group(1);
                    }
                    out.add(tag.replace("string-array", "array").replace("integer-array", "array") + "/" + m.group(2).replace('.', '_'));
                }
            }
        }
        return out;
    }

    static String name(Element e) {
        return e.getAttributeNS(ANDROID_NS, "name");
    }

    static Element firstChild(Element e, String tag) {
        // Returns the first direct child element with that tag, or null when there is none.
        for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
        return null;
    }

    /**
     * Only element children are kept; text and comment nodes are skipped. The result is a new list
     * that is not tied to the live NodeList.
     */
    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        NodeList nl = e.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) {
            if (nl.item(i).getNodeType() == Node.ELEMENT_NODE) out.add((Element) nl.item(i));
        }
        return out;
    }

    /** When the test sources changed, the compiled tests start afresh (a deleted test must not run on). */
    static void cleanTestClasses() throws IOException {
        Path classes = target.resolve("test-classes");
        Path stamp = classes.resolve(".test-sources.stamp");
        // The stamp covers src/test and stubs/src/test. When either changes, everything in
        // test-classes is deleted except the files unpacked from test-only AARs and their list and
        // stamp.
        String key = stampOf(files(base.resolve("src/test"))) + stampOf(files(base.resolve("stubs/src/test")));
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)) return;
        Set<String> keep = new HashSet<>(List.of(".aar-test.files", ".aar-test.stamp"));
        if (Files.exists(classes.resolve(".aar-test.files"))) keep.addAll(Files.readAllLines(classes.resolve(".aar-test.files")));
        for (Path f : files(classes)) {
            if (!keep.contains(classes.relativize(f).toString().replace('\\', '/'))) Files.delete(f);
        }
        Files.createDirectories(classes);
        Files.writeString(stamp, key);
    }

    static void writeTestConfig() throws IOException {
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        String text = "android_merged_manifest=" + android.resolve("manifest/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n";
        // The config is written only when its text differs, so the file keeps its time otherwise.
        if (Files.exists(cfg) && Files.readString(cfg).equals(text)) return;
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, text);
    }

    // ---------------------------------------------------------------- helpers

    static String run(List<String> cmd, Path dir) throws IOException, InterruptedException {
        // stderr is merged into stdout, so a single read drains both and the child cannot block on
        // a full, unread pipe.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        if (dir != null) pb.directory(dir.toFile());
        Process p = pb.start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        p.getInputStream().transferTo(out);
        String text = out.toString(StandardCharsets.UTF_8);
        // On a non-zero exit, the collected output goes to stderr and the exception names only the
        // program.
        if (p.waitFor() != 0) {
            System.err.println(text);
            throw new IllegalStateException(cmd.get(0) + " failed");
        }
        return text;
    }

    static String stampOf(List<Path> inputs) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Path p : inputs) {
            // Each input becomes a line of path, size and time in milliseconds. Order matters, so
            // callers pass sorted lists, and a missing input throws NoSuchFileException.
            sb.append(p).append(' ').append(Files.size(p)).append(' ').append(Files.getLastModifiedTime(p).toMillis()).append('\n');
        }
        return sb.toString();
    }

    static List<Path> files(Path dir) throws IOException {
        // A path that is missing or not a directory gives an empty, mutable list; resources adds
        // further paths to such a list.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is empty by the
            // time it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
