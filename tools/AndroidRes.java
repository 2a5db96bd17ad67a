// Build helper run by exec-maven-plugin in generate-sources (java tools/AndroidRes.java k=v ...):
// 1. mirrors src/main/java, less the paths in not-yet-built.txt, into the folder that the compilers read;
// 2. unzips each AAR's classes.jar and libs/*.jar onto the main or test class path;
// 3. filters the AARs' res/ to what Debian's aapt 1 can link, then runs aapt to make R.java and resources.ap_;
// 4. writes BuildConfig as the Android build would.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All steps share static state: a holds each key=value argument, parsed in main, and publicAttrs
 * and publicRes are filled by readFramework and read by every resource filter.
 */
public class AndroidRes {
    static Map<String, String> a = new HashMap<>();
    /**
     * Public framework attr names without the attr/ prefix, so attr/textColor is stored as
     * textColor.
     */
    static Set<String> publicAttrs = new HashSet<>();
    static Set<String> publicRes = new HashSet<>();

    public static void main(String[] args) throws Exception {
        // Each argument is split at its first '=', so k=a=b gives key k and value a=b; a repeated
        // key keeps its last value, and an argument with no '=' throws
        // StringIndexOutOfBoundsException.
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        Path work = Paths.get(a.get("work"));
        Files.createDirectories(work);
        mirrorSources();
        List<Path> mainAars = list(Paths.get(a.get("main.aars")));
        // AARs are matched by file name only: one present in both folders is unpacked once, into
        // main.classes, and not again for tests.
        Set<String> mainNames = new HashSet<>();
        for (Path p : mainAars) mainNames.add(p.getFileName().toString());
        for (Path p : mainAars) unpackClasses(p, Paths.get(a.get("main.classes")));
        for (Path p : list(Paths.get(a.get("test.aars"))))
            if (!mainNames.contains(p.getFileName().toString())) unpackClasses(p, Paths.get(a.get("test.classes")));
        // readFramework has to run before linkResources: with publicAttrs empty, filterXml and
        // filterValues would drop every android: attribute.
        readFramework(work);
        linkResources(work, mainAars);
        // BuildConfig comes last because linkResources clears the gen folder before aapt writes
        // R.java there.
        writeBuildConfig();
    }

    static List<Path> list(Path dir) throws IOException {
        // A folder that doesn't exist gives an empty list. Sorting fixes the unpack order, and
        // since later files overwrite earlier ones, the AAR that wins a shared class entry is the
        // same on every run.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    }

    // ---- 1. sources less the not-yet-built paths ----
    static void mirrorSources() throws IOException {
        Path src = Paths.get(a.get("sources")), out = Paths.get(a.get("built"));
        List<String> excludes = new ArrayList<>();
        Path ex = Paths.get(a.get("excludes"));
        // Each non-blank line not starting with # names a path under the sources root; trailing
        // slashes are cut, so a/b/ and a/b both skip a/b and all below it.
        if (Files.exists(ex)) for (String l : Files.readAllLines(ex)) {
            l = l.trim();
            if (!l.isEmpty() && !l.startsWith("#")) excludes.add(l.replaceAll("/+$", ""));
        }
        // The output is wiped first, so a file deleted from the sources or newly excluded doesn't
        // linger from an earlier run.
        deleteTree(out);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                boolean skip = false;
                // Matching is by whole segments: excluding foo skips foo and foo/x but not
                // foobar/x.
                for (String e : excludes) if (rel.equals(e) || rel.startsWith(e + "/")) { skip = true; break; }
                if (skip) continue;
                Path t = out.resolve(rel);
                Files.createDirectories(t.getParent());
                Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order lists each child before its parent, so every folder is already
            // empty when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    // ---- 2. AAR classes onto the class path ----
    static void unpackClasses(Path aar, Path classes) throws IOException {
        // The stamp, named after the AAR file, is written only after all its jars are unpacked, so
        // an interrupted run redoes that AAR; a changed AAR keeping the same name is not unpacked
        // again while the stamp exists.
        Path stamp = classes.resolve("META-INF/aar/" + aar.getFileName() + ".done");
        if (Files.exists(stamp)) return;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                // Takes classes.jar and any .jar below libs/, each read as a nested zip stream
                // straight from the AAR without extracting it to disk.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) { unzipJar(in, classes); }
                }
            }
        }
        Files.createDirectories(stamp.getParent());
        Files.write(stamp, new byte[0]);
    }

    static void unzipJar(ZipInputStream in, Path classes) throws IOException {
        ZipEntry e;
        while ((e = in.getNextEntry()) != null) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            // META-INF entries are skipped except services/ files and .kotlin_module files, which
            // ServiceLoader and the Kotlin compiler need to find implementations and top-level
            // declarations in the merged folder.
            if (n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")) continue;
            Path t = classes.resolve(n);
            Files.createDirectories(t.getParent());
            Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- 3. resources ----
    static void readFramework(Path work) throws Exception {
        // The framework's public names are dumped once and cached in the work folder; the cache is
        // not refreshed when the framework argument changes, so delete it then.
        Path cache = work.resolve("framework-public.txt");
        if (!Files.exists(cache)) {
            // Errors are merged into the parsed stream, so aapt cannot block on an unread pipe;
            // lines that don't match are ignored.
            Process p = new ProcessBuilder("aapt", "d", "resources", a.get("framework")).redirectErrorStream(true).start();
            List<String> names = new ArrayList<>();
            // Keeps only spec lines carrying exactly this flags value; from android:attr/textColor
            // it takes attr/textColor.
            Pattern sp = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+): flags=0x40000000");
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                String l;
                while ((l = r.readLine()) != null) {
                    Matcher m = sp.matcher(l);
                    if (m.find()) names.add(m.group(1) + "/" + m.group(2));
                }
            }
            // The cache is written only when aapt exits with 0, so a failed dump is retried on the
            // next run.
            if (p.waitFor() != 0) throw new IOException("aapt d resources failed");
            Files.write(cache, names);
        }
        for (String l : Files.readAllLines(cache)) {
            publicRes.add(l);
            if (l.startsWith("attr/")) publicAttrs.add(l.substring(5));
        }
    }

    /**
     * For each AAR it records R.txt's size and the manifest package, extracts res/ into
     * work/res/<name> with XML rewritten, then runs a single aapt package over the app's res, the
     * libraries' res and one generated attrs folder.
     */
    static void linkResources(Path work, List<Path> aars) throws Exception {
        Path resRoot = work.resolve("res");
        // rSize is R.txt's uncompressed size as the zip records it (0 without R.txt, -1 if
        // unrecorded) and serves only for ordering and --extra-packages; res stays null when
        // nothing was extracted.
        class Lib { String name, pkg; long rSize; Path res; }
        List<Lib> libs = new ArrayList<>();
        StringBuilder generatedAttrs = new StringBuilder();
        Set<String> generatedAttrNames = new TreeSet<>();
        for (Path aar : aars) {
            Lib lib = new Lib();
            lib.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile z = new ZipFile(aar.toFile())) {
                ZipEntry rt = z.getEntry("R.txt");
                lib.rSize = rt == null ? 0 : rt.getSize();
                ZipEntry mf = z.getEntry("AndroidManifest.xml");
                if (mf != null) {
                    String m = new String(z.getInputStream(mf).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                    if (pm.find()) lib.pkg = pm.group(1);
                }
                Path out = resRoot.resolve(lib.name);
                // Clears the library's previous extraction so stale files don't reach aapt.
                deleteTree(out);
                Map<String, String> files = new TreeMap<>();
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (!n.startsWith("res/") || e.isDirectory()) continue;
                    String dir = n.substring(4, n.lastIndexOf('/'));
                    Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(dir);
                    // The -vN qualifier may sit anywhere in the name: values-v31 and
                    // drawable-night-v31 are skipped, values-v29 is kept.
                    if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;   // rule 1
                    // The type is the text before the first '-', so values-night-v21 is tested as
                    // values.
                    if (!KNOWN_DIRS.contains(dir.split("-")[0])) continue;           // e.g. navigation/: unknown to aapt 1
                    if (n.endsWith(".xml")) files.put(n.substring(4), new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    else {
                        Path t = out.resolve(n.substring(4));
                        Files.createDirectories(t.getParent());
                        Files.copy(z.getInputStream(e), t);
                    }
                }
                if (!files.isEmpty()) {
                    // Macros are gathered from all of this library's XML before any file is
                    // rewritten, so an @macro reference resolves even when defined in another
                    // file; a name defined twice keeps the value from the later path in sorted
                    // order.
                    Map<String, String> macros = new HashMap<>();
                    Pattern mp = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
                    for (String text : files.values()) { Matcher m = mp.matcher(text); while (m.find()) macros.put(m.group(1), m.group(2)); }
                    for (Map.Entry<String, String> f : files.entrySet()) {
                        String text = f.getValue();
                        text = mp.matcher(text).replaceAll("");                                   // rule 3
                        if (!macros.isEmpty()) {
                            // An @macro name with no definition is left as written.
                            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(text);
                            StringBuffer sb = new StringBuffer();
                            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                            m.appendTail(sb);
                            text = sb.toString();
                        }
                        // Files under any values folder, qualified or not, go through
                        // filterValues, which may add to generatedAttrNames; all other XML goes
                        // through filterXml.
                        boolean values = f.getKey().startsWith("values");
                        if (values) text = filterValues(text, generatedAttrNames);
                        else text = filterXml(text);
                        Path t = out.resolve(f.getKey());
                        Files.createDirectories(t.getParent());
                        Files.write(t, text.getBytes(StandardCharsets.UTF_8));
                    }
                }
                if (Files.isDirectory(out)) lib.res = out;
            }
            libs.add(lib);
        }
        // Each android_<name> attr renamed by filterValues is declared once here, sorted by the
        // TreeSet, with a wide format list so the styleables naming it link.
        for (String n : generatedAttrNames)
            generatedAttrs.append("  <attr name=\"").append(n).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
        // Written even when empty, so the last -S folder always exists.
        Path gen = resRoot.resolve("_generated/values/attrs_generated.xml");
        Files.createDirectories(gen.getParent());
        Files.write(gen, ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + generatedAttrs + "</resources>\n").getBytes(StandardCharsets.UTF_8));

        // Largest R.txt first; aapt gives precedence to the earlier -S folder on a clash, so the
        // app's res comes first, then the bigger libraries.
        libs.sort((x, y) -> Long.compare(y.rSize, x.rSize));
        // -m makes per-package folders under -J for R.java, --auto-add-overlay lets later -S
        // folders add new resources rather than only override, and -F writes the resource package.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", a.get("gen"), "-M", a.get("manifest"), "-I", a.get("framework"), "-F", a.get("apk")));
        if (Files.isDirectory(Paths.get(a.get("assets")))) { cmd.add("-A"); cmd.add(a.get("assets")); }
        if (Files.isDirectory(Paths.get(a.get("res")))) { cmd.add("-S"); cmd.add(a.get("res")); }
        for (Lib l : libs) if (l.res != null) { cmd.add("-S"); cmd.add(l.res.toString()); }
        cmd.add("-S"); cmd.add(resRoot.resolve("_generated").toString());
        Set<String> pkgs = new LinkedHashSet<>();
        // aapt also writes an R class into each listed package; libraries without R.txt or a
        // package are left out, and the LinkedHashSet keeps order and drops a package named twice.
        for (Lib l : libs) if (l.rSize > 0 && l.pkg != null) pkgs.add(l.pkg);
        if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
        // The -J folder is cleared so R classes for packages no longer listed don't stay; anything
        // else there goes too.
        deleteTree(Paths.get(a.get("gen")));
        Files.createDirectories(Paths.get(a.get("gen")));
        Files.createDirectories(Paths.get(a.get("apk")).getParent());
        // inheritIO puts aapt's own messages in the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IOException("aapt package failed");
    }

    static final Set<String> KNOWN_DIRS = new HashSet<>(Arrays.asList("anim", "animator", "color", "drawable", "font",
            "interpolator", "layout", "menu", "mipmap", "raw", "transition", "values", "xml"));
    static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable\\b[^>]*>(.*?)</declare-styleable>");
    /**
     * Group 2 is the attr name; the alternation takes both self-closed attrs and attrs with enum
     * or flag children.
     */
    static final Pattern ATTR = Pattern.compile("(?s)<attr\\s+([^>]*?)name=\"([^\"]+)\"([^>]*?)(/>|>(.*?)</attr>)");

    static String filterValues(String text, Set<String> generatedAttrNames) {
        // Both <id name="x"/> and an empty <id></id> become an item of type id.
        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");        // rule 2
        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>"); // rule 4
        Matcher sm = STYLEABLE.matcher(text);                                                           // rule 5
        StringBuffer sb = new StringBuffer();
        while (sm.find()) {
            String body = sm.group(1);
            Matcher am = ATTR.matcher(body);
            StringBuffer ab = new StringBuffer();
            Set<String> seen = new HashSet<>();
            // Within one styleable a repeated attr is dropped and the first kept; android:x stays
            // a bare reference if x is public, else becomes android_x and is queued for the
            // generated attrs file; any other attr is kept as written.
            while (am.find()) {
                String name = am.group(2);
                String rep;
                if (!seen.add(name)) rep = "";
                else if (name.startsWith("android:")) {
                    String x = name.substring(8);
                    if (publicAttrs.contains(x)) rep = "<attr name=\"android:" + x + "\"/>";
                    else { generatedAttrNames.add("android_" + x); rep = "<attr name=\"android_" + x + "\"/>"; }
                } else rep = am.group();
                am.appendReplacement(ab, Matcher.quoteReplacement(rep));
            }
            am.appendTail(ab);
            String whole = sm.group();
            whole = whole.substring(0, whole.indexOf('>') + 1) + ab + "</declare-styleable>";
            sm.appendReplacement(sb, Matcher.quoteReplacement(whole));
        }
        sm.appendTail(sb);
        text = sb.toString();
        // rule 6: style items naming unknown framework attrs or values
        Matcher im = Pattern.compile("(?s)<item\\s+name=\"android:(\\w+)\"[^>]*(?<!/)>(.*?)</item>").matcher(text);
        sb = new StringBuffer();
        while (im.find()) {
            boolean drop = !publicAttrs.contains(im.group(1)) || unknownFrameworkRef(im.group(2));
            im.appendReplacement(sb, Matcher.quoteReplacement(drop ? "" : im.group()));
        }
        im.appendTail(sb);
        text = sb.toString();
        // Second pass over items with plain or dotted names (the colon keeps android: items out):
        // each is dropped only for a non-public framework reference in its value.
        im = Pattern.compile("(?s)<item\\s+name=\"([\\w.]+)\"[^>]*(?<!/)>(.*?)</item>").matcher(text);
        sb = new StringBuffer();
        while (im.find()) im.appendReplacement(sb, Matcher.quoteReplacement(unknownFrameworkRef(im.group(2)) ? "" : im.group()));
        im.appendTail(sb);
        return sb.toString();
    }

    static boolean unknownFrameworkRef(String v) {
        Matcher q = Pattern.compile("\\?android:(?:attr/)?([\\w.]+)").matcher(v);
        while (q.find()) if (!publicAttrs.contains(q.group(1))) return true;
        Matcher r = Pattern.compile("@\\+?android:(\\w+)/([\\w.]+)").matcher(v);
        while (r.find()) if (!publicRes.contains(r.group(1) + "/" + r.group(2))) return true;
        return false;
    }

    static String filterXml(String text) {                                                             // rule 7
        // Every android:name="value" attribute, leading whitespace included, is dropped when its
        // name isn't public or its value refers to a non-public framework name; other prefixes
        // stay.
        Matcher m = Pattern.compile("\\s+android:(\\w+)=\"([^\"]*)\"").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            boolean drop = !publicAttrs.contains(m.group(1)) || unknownFrameworkRef(m.group(2));
            m.appendReplacement(sb, Matcher.quoteReplacement(drop ? "" : m.group()));
        }
        m.appendTail(sb);
        // "@id/ references become "@+id/, so an id first used by reference is created instead of
        // failing to link.
        return sb.toString().replace("\"@id/", "\"@+id/");
    }

    // ---- 4. BuildConfig ----
    static void writeBuildConfig() throws IOException {
        // Values are fixed whatever the arguments: a release build, version 1, 1.0.0. DEBUG goes
        // through Boolean.parseBoolean so it isn't a compile-time constant and javac doesn't
        // inline it into callers.
        Path f = Paths.get(a.get("gen"), "com/lornera/lornera_android/BuildConfig.java");
        Files.createDirectories(f.getParent());
        Files.write(f, ("/**\n * Automatically generated file. DO NOT MODIFY\n */\npackage com.lornera.lornera_android;\n\n"
                + "public final class BuildConfig {\n"
                + "  public static final boolean DEBUG = Boolean.parseBoolean(\"false\");\n"
                + "  public static final String APPLICATION_ID = \"com.lornera.lornera_android\";\n"
                + "  public static final String BUILD_TYPE = \"release\";\n"
                + "  public static final int VERSION_CODE = 1;\n"
                + "  public static final String VERSION_NAME = \"1.0.0\";\n"
                + "}\n").getBytes(StandardCharsets.UTF_8));
    }
}
