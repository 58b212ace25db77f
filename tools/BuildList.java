import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.stream.Stream;

/**
 * The staged build's source set (run by Maven in generate-sources, after AndroidPrep).
 * Reads build-list.txt and links every listed source file into one folder that kotlinc and javac compile:
 *   com/valvorix/x        the folder and all below it (looked up under src/main/java and src/main/kotlin)
 *   com/valvorix/x/*      the folder's own files only
 *   stubs/...             a folder of the project root (the library stand-ins), with all below it
 *   !path/File.kt         leaves that file out
 * The tests of the listed folders (under src/test/java and src/test/kotlin) go to a second folder, so that
 * only the tests of the parts in the build are compiled and run.
 * Links that are already right stay as they are, so javac's up-to-date check holds. kotlinc has no such
 * check: it reads the same links from a folder of its own (<folder>-kotlin), which stays empty while the
 * sources (with the pom, the R classes and, for the tests, the main sources) are those of the last
 * successful compile; then kotlinc skips. That compile is recorded by the second form, in process-classes
 * and process-test-classes.
 * Usage: java tools/BuildList.java <basedir> <list file> <output folder> <test output folder> <R folder> <test-only source folder>...
 *        java tools/BuildList.java --compiled <output folder>
 */
public class BuildList {
    public static void main(String[] args) throws Exception {
        if (args[0].equals("--compiled")) {
            Path pending = stamp(Paths.get(args[1]), ".pending");
            if (Files.exists(pending)) Files.move(pending, stamp(Paths.get(args[1]), ".compiled"), StandardCopyOption.REPLACE_EXISTING);
            return;
        }
        Path base = Paths.get(args[0]), list = Paths.get(args[1]), out = Paths.get(args[2]), testOut = Paths.get(args[3]);
        Map<Path, Path> main = sources(base, list, List.of("src/main/java", "src/main/kotlin"), true);
        Map<Path, Path> test = sources(base, list, List.of("src/test/java", "src/test/kotlin"), false);
        link(main, out);
        link(test, testOut);
        String mainInputs = inputs(Files.readString(base.resolve("pom.xml")), main, Paths.get(args[4]));
        boolean mainSkips = stage(main, out, mainInputs);
        String testInputs = mainInputs + inputs("", test, Arrays.stream(args).skip(5).map(Paths::get).toArray(Path[]::new));
        boolean testSkips = stage(test, testOut, testInputs);
        System.out.println("BuildList: " + main.size() + " source files, " + test.size() + " test files"
                + (mainSkips ? "; main sources as last compiled" : "") + (testSkips ? "; tests as last compiled" : ""));
    }

    /** The listed files: link path (below the output folder) -> source file. */
    static Map<Path, Path> sources(Path base, Path list, List<String> sourceRoots, boolean main) throws IOException {
        List<String> include = new ArrayList<>(), exclude = new ArrayList<>();
        for (String raw : Files.readAllLines(list)) {
            String line = raw.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            if (line.startsWith("!")) exclude.add(line.substring(1).trim()); else include.add(line);
        }
        Map<Path, Path> files = new TreeMap<>();
        for (String entry : include) {
            boolean shallow = entry.endsWith("/*");
            String dir = shallow ? entry.substring(0, entry.length() - 2) : entry;
            if (dir.startsWith("stubs/") && !main) continue;
            // a stand-in's files keep the package path below its folder (javac maps them to their classes by it)
            List<Path> roots = dir.startsWith("stubs/") ? List.of(base.resolve(dir.replaceFirst("^(stubs/[^/]+).*", "$1")))
                    : sourceRoots.stream().map(base::resolve).toList();
            boolean found = false;
            for (Path root : roots) {
                Path d = dir.startsWith("stubs/") ? base.resolve(dir) : root.resolve(dir);
                if (!Files.isDirectory(d)) continue;
                found = true;
                try (Stream<Path> s = shallow ? Files.list(d) : Files.walk(d)) {
                    s.filter(Files::isRegularFile).filter(p -> p.toString().matches(".*\\.(kt|java)"))
                            .filter(p -> exclude.stream().noneMatch(x -> p.endsWith(x)))
                            .forEach(p -> {
                                Path other = files.putIfAbsent(root.relativize(p), p.toAbsolutePath());
                                if (other != null && !other.equals(p.toAbsolutePath())) throw new IllegalArgumentException(p + " and " + other);
                            });
                }
            }
            if (!found && main) throw new IllegalArgumentException("build-list.txt: no folder " + entry);
        }
        return files;
    }

    /** Makes out hold exactly the links of files; a link that is already right stays untouched. */
    static void link(Map<Path, Path> files, Path out) throws IOException {
        Files.createDirectories(out);
        try (Stream<Path> s = Files.walk(out)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) {
                if (p.equals(out)) continue;
                Path target = files.get(out.relativize(p));
                if (Files.isSymbolicLink(p) ? target != null && Files.readSymbolicLink(p).equals(target)
                        : Files.isDirectory(p, LinkOption.NOFOLLOW_LINKS) && !empty(p)) continue;
                Files.delete(p);
            }
        }
        for (Map.Entry<Path, Path> f : files.entrySet()) {
            Path link = out.resolve(f.getKey());
            if (Files.isSymbolicLink(link)) continue;
            Files.createDirectories(link.getParent());
            Files.createSymbolicLink(link, f.getValue());
        }
    }

    static boolean empty(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) { return s.findAny().isEmpty(); }
    }

    /**
     * kotlinc's folder for the sources linked in out: empty if the inputs are those of the last successful compile,
     * else the same links (and the inputs are kept as pending until the compile is recorded). Returns true if empty.
     */
    static boolean stage(Map<Path, Path> files, Path out, String inputs) throws Exception {
        String hash = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(inputs.getBytes(StandardCharsets.UTF_8)));
        Path compiled = stamp(out, ".compiled"), pending = stamp(out, ".pending");
        boolean current = Files.exists(compiled) && Files.readString(compiled).equals(hash);
        link(current ? Map.of() : files, stamp(out, "-kotlin"));
        if (current) Files.deleteIfExists(pending); else Files.writeString(pending, hash);
        return current;
    }

    static Path stamp(Path out, String suffix) {
        return out.resolveSibling(out.getFileName() + suffix);
    }

    /** What a compile of files reads: their paths, sizes and times, and the files below the other folders. */
    static String inputs(String head, Map<Path, Path> files, Path... folders) throws IOException {
        StringBuilder s = new StringBuilder(head);
        List<Path> all = new ArrayList<>(files.values());
        for (Path folder : folders) if (Files.isDirectory(folder)) try (Stream<Path> w = Files.walk(folder)) {
            w.filter(Files::isRegularFile).sorted().forEach(all::add);
        }
        for (Path f : all) s.append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f)).append('\n');
        return s.toString();
    }
}
