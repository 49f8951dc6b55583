// Build step run from pom.xml (exec-maven-plugin, JDK single-file launcher): unpacks the AARs that
// Maven resolved, puts their classes into target/classes, rewrites Glide 3's support-library
// references with Jetifier, links the app's res and every AAR's res with Debian's aapt v1, and
// writes the R classes (the app's from aapt, with final fields; slim ones for each library).
// The ids that the first commit's R.java records are kept through a generated public.xml.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All methods are static and share arg and work, so main must fill both before anything else runs;
 * its order matters: public.xml and ids.xml must exist before aapt runs, and the R.txt that aapt
 * writes is what writeLibraryRs reads afterwards.
 */
public class AndroidResources {
    /**
     * Holds the key=value command-line pairs; a key that is never passed reads as null, and
     * Paths.get on null throws a NullPointerException.
     */
    static Map<String, String> arg = new HashMap<>();
    static Path work;

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // Splits at the first '=', so values may contain '='; an argument with no '=' makes
            // substring(0, -1) throw, and a repeated key keeps its last value.
            int i = a.indexOf('=');
            arg.put(a.substring(0, i), a.substring(i + 1));
        }
        work = Paths.get(arg.get("workDir"));
        Path classes = Paths.get(arg.get("classesDir"));
        Files.createDirectories(classes);
        List<Path> aarDirs = new ArrayList<>();
        // The list file holds paths joined by the platform path separator; plain jars in it are
        // skipped, since only AARs are unpacked here.
        for (String p : Files.readString(Paths.get(arg.get("aarList"))).trim().split(File.pathSeparator)) {
            if (!p.endsWith(".aar")) continue;
            Path aar = Paths.get(p);
            // The unpack directory is the file name with ".aar" removed, e.g. foo-1.0.aar becomes
            // aars/foo-1.0.
            Path dir = work.resolve("aars").resolve(aar.getFileName().toString().replace(".aar", ""));
            Path stamp = dir.resolve(".unpacked");
            // The stamp is written only after unzipping and staging finish, so an interrupted run
            // leaves no stamp and the next run deletes and redoes the directory.
            if (!Files.exists(stamp)) {
                deleteTree(dir);
                unzip(aar, dir, null);
                stageAarRes(dir);
                Files.writeString(stamp, "");
            }
            aarDirs.add(dir);
            // This stamp lives inside the classes directory, so cleaning that directory forces the
            // classes to be extracted again even when the unpacked AAR is still cached.
            Path classStamp = classes.resolve("META-INF/aar-classes/" + dir.getFileName());
            if (!Files.exists(classStamp)) {
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs")))
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
                // Only class files and Kotlin module metadata are copied; an entry with the same
                // name from a later jar overwrites the earlier one.
                for (Path jar : jars) unzip(jar, classes, n -> n.endsWith(".class") || n.startsWith("META-INF/") && n.endsWith(".kotlin_module"));
                Files.createDirectories(classStamp.getParent());
                Files.writeString(classStamp, "");
            }
        }
        jetifyGlide(classes);

        Path appRes = work.resolve("app-res");
        // Rebuilt from scratch on each run because copyAppRes and writePublicXml both write into
        // this directory.
        deleteTree(appRes);
        copyAppRes(Paths.get(arg.get("res")), appRes);
        // A TreeSet removes duplicate names and keeps them sorted, so ids.xml comes out the same
        // on each run.
        Set<String> ids = new TreeSet<>();
        collectIds(appRes, ids);
        for (Path d : aarDirs) collectIds(d.resolve("res-staged"), ids);
        Path idsRes = work.resolve("ids-res/values");
        Files.createDirectories(idsRes);
        // Declares every @+id name found in the app or in staged AAR resources as an id item, in a
        // resource directory of its own that is passed to aapt last.
        Files.writeString(idsRes.resolve("ids.xml"), "<resources>\n" + ids.stream()
                .map(n -> "  <item type=\"id\" name=\"" + n + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        // Must follow copyAppRes: it walks the copied tree, including the animator rename, and
        // writes values/public.xml into it.
        writePublicXml(appRes);

        Path javaOut = work.resolve("aapt-java");
        deleteTree(javaOut);
        Files.createDirectories(javaOut);
        // -m writes R.java under package directories in the -J output; --output-text-symbols puts
        // R.txt into the work directory, which writeLibraryRs reads.
        List<String> cmd = new ArrayList<>(List.of(arg.get("aapt"), "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", arg.get("manifest"), "-I", arg.get("framework"), "-F", arg.get("outApk"), "-J", javaOut.toString(),
                "--output-text-symbols", work.toString(), "--max-res-version", "29", "-S", appRes.toString()));
        for (Path d : aarDirs) if (Files.isDirectory(d.resolve("res-staged"))) { cmd.add("-S"); cmd.add(d.resolve("res-staged").toString()); }
        cmd.add("-S");
        cmd.add(work.resolve("ids-res").toString());
        // The arguments are joined with plain spaces and are not quoted.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The merged output is read to the end before waitFor, so aapt cannot stall on a full
        // pipe; it is printed only if aapt fails.
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed");
        }
        Path gen = Paths.get(arg.get("genDir"));
        // Clearing the generated directory removes library R files left over from AARs that are no
        // longer listed.
        deleteTree(gen);
        String pkgPath = arg.get("appPackage").replace('.', '/');
        Path appR = gen.resolve(pkgPath + "/R.java");
        Files.createDirectories(appR.getParent());
        Files.copy(javaOut.resolve(pkgPath + "/R.java"), appR);
        writeLibraryRs(aarDirs, gen);
    }

    // Glide 3.7.0 names the old support library; Jetifier maps it to androidx, and the rewritten
    // classes go into target/classes, ahead of the original jar on every classpath.
    static void jetifyGlide(Path classes) throws Exception {
        String glide = arg.get("glide");
        // A missing or empty glide argument skips this step entirely.
        if (glide == null || glide.isEmpty()) return;
        Path stamp = classes.resolve("META-INF/aar-classes/glide-jetified");
        if (Files.exists(stamp)) return;
        Path out = work.resolve("glide-jetified.jar");
        com.android.tools.build.jetifier.core.config.Config config =
                com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig();
        com.android.tools.build.jetifier.processor.Processor processor = com.android.tools.build.jetifier.processor.Processor.Companion
                .createProcessor(config, false, false, true, null, null);
        // Transforms the one jar into glide-jetified.jar in the work directory.
        processor.transform(Set.of(new com.android.tools.build.jetifier.processor.FileMapping(new File(glide), out.toFile())), false);
        // Only class files are taken, overwriting any same-named file already in classes.
        unzip(out, classes, n -> n.endsWith(".class"));
        Files.createDirectories(stamp.getParent());
        Files.writeString(stamp, "");
    }

    // aapt v1 predates some syntax that newer AARs use; rewrite it in a staged copy of their res.
    static void stageAarRes(Path dir) throws IOException {
        Path res = dir.resolve("res");
        if (!Files.isDirectory(res)) return;
        Path staged = dir.resolve("res-staged");
        // The unpacked res stays untouched; the staged copy is what collectIds and aapt use.
        copyTree(res, staged);
        try (Stream<Path> s = Files.walk(staged)) {
            for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String x = Files.readString(f), y = x;
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
                    y = y.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // Drops the format attribute from attrs that name an android: attribute, with
                    // format before name here and after it on the next line, e.g. <attr
                    // format="color" name="android:textColor" becomes <attr
                    // name="android:textColor".
                    y = y.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                    y = y.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                }
                // Only files that actually changed are written back.
                if (!y.equals(x)) Files.writeString(f, y);
            }
        }
    }

    // res/navigation is unknown to aapt v1: the graph is staged as "animator" (compiled XML that the
    // app itself does not use), and the references to it follow.
    static void copyAppRes(Path src, Path dst) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Matches navigation and any qualified form such as navigation-v21, so
                // navigation/graph.xml lands in animator/graph.xml.
                String rel = src.relativize(f).toString().replaceFirst("^navigation", "animator");
                Path t = dst.resolve(rel);
                Files.createDirectories(t.getParent());
                // Every XML file has its @navigation/ references rewritten; other files are copied
                // byte for byte.
                if (f.toString().endsWith(".xml")) Files.writeString(t, Files.readString(f).replace("@navigation/", "@animator/"));
                else Files.copy(f, t);
            }
        }
    }

    /**
     * Matches id declarations such as @+id/title and captures the name, which may contain dots.
     */
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

    static void collectIds(Path res, Set<String> ids) throws IOException {
        // An AAR without resources has no res-staged directory and adds nothing.
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = NEW_ID.matcher(Files.readString(f));
                while (m.find()) ids.add(m.group(1));
            }
        }
    }

    // Every resource that the first commit's R.java names and that res/ defines keeps R.java's id.
    static void writePublicXml(Path appRes) throws IOException {
        Map<String, Set<String>> defined = new HashMap<>();
        try (Stream<Path> s = Files.walk(appRes)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Strips qualifiers from the directory name, e.g. drawable-hdpi becomes drawable
                // and values-v21 becomes values.
                String dir = f.getParent().getFileName().toString().split("-")[0];
                // Drops everything from the first dot, so icon.9.png is recorded as icon.
                String name = f.getFileName().toString().replaceFirst("\\..*$", "");
                if (dir.equals("values")) {
                    Matcher m = Pattern.compile("<(string-array|integer-array|array|string|color|dimen|style|item type=\"id\")[^>]*?name=\"([^\"]+)\"")
                            .matcher(Files.readString(f));
                    while (m.find()) {
                        // string-array and integer-array both count as array, and an id item
                        // counts as id; the other matched tags keep their own names.
                        String t = m.group(1).startsWith("item") ? "id" : m.group(1).endsWith("array") ? "array" : m.group(1);
                        defined.computeIfAbsent(t, k -> new HashSet<>()).add(m.group(2));
                    }
                } else defined.computeIfAbsent(dir, k -> new HashSet<>()).add(name);
                // XML files of every type, values included, are also scanned for @+id
                // declarations.
                if (f.toString().endsWith(".xml")) {
                    Matcher m = NEW_ID.matcher(Files.readString(f));
                    while (m.find()) defined.computeIfAbsent("id", k -> new HashSet<>()).add(m.group(1));
                }
            }
        }
        StringBuilder sb = new StringBuilder("<resources>\n");
        String type = null;
        // Reads the reference R.java line by line; type holds the nested class most recently
        // opened.
        for (String line : Files.readAllLines(Paths.get(arg.get("appR")))) {
            Matcher c = Pattern.compile("static final class (\\w+)").matcher(line);
            if (c.find()) { type = c.group(1); continue; }
            // Matches plain int fields only, because int[] styleable arrays have no space after
            // int.
            Matcher f = Pattern.compile("static int (\\w+) = (-?\\d+);").matcher(line);
            // aapt v1 requires attr to be the first type, where R.java has anim: anim stays unpinned.
            if (!f.find() || type == null || type.equals("anim")) continue;
            // Navigation ids are pinned under animator, where copyAppRes placed the graphs.
            String resType = type.equals("navigation") ? "animator" : type;
            String name = f.group(1);
            Set<String> names = defined.getOrDefault(resType, Set.of());
            String real = name;
            // R field names use underscores where style names have dots, so the real name is
            // looked up, e.g. field Theme_App maps to style Theme.App; with no match, real becomes
            // null and the entry is skipped.
            if (type.equals("style")) real = names.stream().filter(n -> n.replace('.', '_').equals(name)).findFirst().orElse(null);
            // Names that res no longer defines get no public entry.
            if (real == null || !names.contains(real)) continue;
            // The decimal value is written in hex, e.g. 2131165184 becomes 0x7f070000.
            sb.append("  <public type=\"").append(resType).append("\" name=\"").append(real).append("\" id=\"0x")
                    .append(Integer.toHexString(Integer.parseInt(f.group(2)))).append("\"/>\n");
        }
        // Creates the values directory in case the app defines no values resources.
        Files.createDirectories(appRes.resolve("values"));
        Files.writeString(appRes.resolve("values/public.xml"), sb.append("</resources>\n").toString());
    }

    // A slim R for each library package: its own R.txt symbols, with the values of the final table.
    static void writeLibraryRs(List<Path> aarDirs, Path gen) throws IOException {
        Map<String, String> finalValues = new HashMap<>();
        // R.txt lines have the form "int type name value" or "int[] styleable name { ... }";
        // splitting into at most four parts keeps the spaced array value whole.
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) finalValues.put(p[1] + " " + p[2], p[3]);
        }
        Set<String> done = new HashSet<>();
        for (Path d : aarDirs) {
            Path rtxt = d.resolve("R.txt");
            // A missing or empty R.txt means the library has no symbols, so no R is written for
            // it.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(d.resolve("AndroidManifest.xml")));
            // When two AARs declare the same package, only the first one listed writes that
            // package's R.
            if (!m.find() || !done.add(m.group(1))) continue;
            String pkg = m.group(1);
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                String v = finalValues.get(p[1] + " " + p[2]);
                // Symbols that the final table lacks are left out.
                if (v == null) continue;
                // Fields are not final; an array value such as { 0x1, 0x2 } becomes new int[]{
                // 0x1, 0x2 }.
                types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static ").append(p[0])
                        .append(' ').append(p[2]).append(" = ").append(v.startsWith("{") ? "new int[]" + v : v).append(";\n");
            }
            StringBuilder sb = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            // The TreeMap writes the nested type classes in alphabetical order.
            types.forEach((t, body) -> sb.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
            Path out = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
    }

    interface NameFilter { boolean accept(String name); }

    static void unzip(Path zip, Path dst, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // A null filter accepts every file entry.
                if (e.isDirectory() || filter != null && !filter.accept(e.getName())) continue;
                Path t = dst.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside dst, for example through "..", are
                // skipped.
                if (!t.startsWith(dst)) continue;
                Files.createDirectories(t.getParent());
                // Copies just the current entry, since the stream ends at each entry's end.
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path src, Path dst) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            // Files.walk lists a directory before its contents, so each parent exists before its
            // files are copied.
            for (Path f : s.collect(Collectors.toList())) {
                Path t = dst.resolve(src.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each path after its children, e.g. a/b/c before a/b, so every
            // directory is already empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
