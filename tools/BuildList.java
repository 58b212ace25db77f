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
 * Usage: java tools/BuildList.java <basedir> <list file> <output folder>
 */
public class BuildList {
    public static void main(String[] args) throws IOException {
        Path base = Paths.get(args[0]), out = Paths.get(args[2]);
        List<String> include = new ArrayList<>(), exclude = new ArrayList<>();
        for (String raw : Files.readAllLines(Paths.get(args[1]))) {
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
            List<Path> roots = dir.startsWith("stubs/") ? List.of(base)
                    : List.of(base.resolve("src/main/java"), base.resolve("src/main/kotlin"));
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
            if (!found) throw new IllegalArgumentException("build-list.txt: no folder " + entry);
        }
        int i = 0;
        for (Path f : files) {
            // keep the package path (javac and kotlinc read it)
            Path rel = f.startsWith(base.resolve("src/main/java")) ? base.resolve("src/main/java").relativize(f)
                    : f.startsWith(base.resolve("src/main/kotlin")) ? base.resolve("src/main/kotlin").relativize(f)
                    : base.relativize(f);
            Path link = out.resolve(rel);
            Files.createDirectories(link.getParent());
            Files.createSymbolicLink(link, f.toAbsolutePath());
            i++;
        }
        System.out.println("BuildList: " + i + " source files from " + include.size() + " entries");
    }
}
