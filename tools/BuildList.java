import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

/**
 * The staged build's source set (run by Maven in generate-sources, before AndroidPrep).
 * Reads build-list.txt and links every listed source file into one folder that kotlinc and javac compile:
 *   com/valvorix/x        the folder and all below it (looked up under src/main/java and src/main/kotlin)
 *   com/valvorix/x/*      the folder's own files only
 *   stubs/...             a folder of the project root (the library stand-ins), with all below it
 *   !path/File.kt         leaves that file out
 * The tests of the listed folders (under src/test/java and src/test/kotlin) go to a second folder, so that
 * only the tests of the parts in the build are compiled and run.
 * Usage: java tools/BuildList.java <basedir> <list file> <output folder> <test output folder>
 */
public class BuildList {
    public static void main(String[] args) throws IOException {
        Path base = Paths.get(args[0]);
        int main = link(base, Paths.get(args[1]), Paths.get(args[2]), List.of("src/main/java", "src/main/kotlin"), true);
        int test = link(base, Paths.get(args[1]), Paths.get(args[3]), List.of("src/test/java", "src/test/kotlin"), false);
        System.out.println("BuildList: " + main + " source files, " + test + " test files");
    }

    static int link(Path base, Path list, Path out, List<String> sourceRoots, boolean main) throws IOException {
        List<String> include = new ArrayList<>(), exclude = new ArrayList<>();
        for (String raw : Files.readAllLines(list)) {
            String line = raw.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            if (line.startsWith("!")) exclude.add(line.substring(1).trim()); else include.add(line);
        }
        if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        Set<Path> files = new TreeSet<>();
        for (String entry : include) {
            boolean shallow = entry.endsWith("/*");
            String dir = shallow ? entry.substring(0, entry.length() - 2) : entry;
            if (dir.startsWith("stubs/") && !main) continue;
            List<Path> roots = dir.startsWith("stubs/") ? List.of(base)
                    : sourceRoots.stream().map(base::resolve).toList();
            boolean found = false;
            for (Path root : roots) {
                Path d = root.resolve(dir);
                if (!Files.isDirectory(d)) continue;
                found = true;
                try (Stream<Path> s = shallow ? Files.list(d) : Files.walk(d)) {
                    s.filter(Files::isRegularFile).filter(p -> p.toString().matches(".*\\.(kt|java)"))
                            .filter(p -> exclude.stream().noneMatch(x -> p.endsWith(x))).forEach(files::add);
                }
            }
            if (!found && main) throw new IllegalArgumentException("build-list.txt: no folder " + entry);
        }
        Files.createDirectories(out);
        int i = 0;
        for (Path f : files) {
            // keep the package path (javac and kotlinc read it)
            Path rel = base.relativize(f);
            for (String root : sourceRoots) if (f.startsWith(base.resolve(root))) rel = base.resolve(root).relativize(f);
            Path link = out.resolve(rel);
            Files.createDirectories(link.getParent());
            Files.createSymbolicLink(link, f.toAbsolutePath());
            i++;
        }
        return i;
    }
}
