/*
 * Test helper of the content server stand-in: reads the GraphQL documents that the app sends out
 * of its operation classes (OPERATION_DOCUMENT strings, document()/getQuery()/queryText() bodies,
 * "..." + "..." concatenations and """raw""" strings, with Kotlin's ${'$'}, \$ and $CONSTANT).
 */
package contentserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

final class OperationDocuments {

    private static final Pattern OPERATION = Pattern.compile("\\s*(query|mutation|subscription)\\s+\\w+\\s*[({].*", Pattern.DOTALL);
    private static final Pattern CONSTANT = Pattern.compile("(?:const\\s+)?val\\s+(\\w+)\\s*(?::\\s*String)?\\s*=\\s*\"([^\"$\\\\]*)\"");

    private OperationDocuments() {
    }

    /** The app's operation folder: -Dapp.sources, else src/main/java from the project root or from this module. */
    static Path operationFolder() {
        String configured = System.getProperty("app.sources");
        for (String root : configured != null ? new String[] {configured} : new String[] {"src/main/java", "../../src/main/java"}) {
            Path folder = Paths.get(root, "com/valvorix/core/core_network");
            if (Files.isDirectory(folder)) {
                return folder;
            }
        }
        throw new IllegalStateException("No app sources found; set -Dapp.sources");
    }

    /** Every operation document of the operation classes, by file name (a second one in a file gets "#2"). */
    static Map<String, String> all() throws IOException {
        Map<String, String> documents = new TreeMap<>();
        try (Stream<Path> files = Files.list(operationFolder())) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".kt") || f.toString().endsWith(".java"))::iterator) {
                List<String> found = of(Files.readString(file, StandardCharsets.UTF_8));
                for (int i = 0; i < found.size(); i++) {
                    documents.put(file.getFileName().toString().replaceAll("\\.\\w+$", "") + (i == 0 ? "" : "#" + (i + 1)), found.get(i));
                }
            }
        }
        return documents;
    }

    static List<String> of(String source) {
        Map<String, String> constants = new HashMap<>();
        Matcher m = CONSTANT.matcher(source);
        while (m.find()) {
            constants.put(m.group(1), m.group(2));
        }
        List<String> documents = new ArrayList<>();
        for (String literal : literals(source, constants)) {
            if (OPERATION.matcher(literal).matches()) {
                documents.add(literal.trim());
            }
        }
        return documents;
    }

    /** The string literals of a Kotlin or Java source, templates filled in, "a" + "b" joined. */
    private static List<String> literals(String src, Map<String, String> constants) {
        List<String> out = new ArrayList<>();
        int lastEnd = -1;
        int i = 0;
        int n = src.length();
        while (i < n) {
            char c = src.charAt(i);
            if (src.startsWith("//", i)) {
                int j = src.indexOf('\n', i);
                i = j < 0 ? n : j;
            } else if (src.startsWith("/*", i)) {
                int j = src.indexOf("*/", i + 2);
                i = j < 0 ? n : j + 2;
            } else if (c == '\'') {
                int j = i + 1;
                while (j < n && src.charAt(j) != '\'') {
                    j += src.charAt(j) == '\\' ? 2 : 1;
                }
                i = j + 1;
            } else if (c == '"') {
                boolean raw = src.startsWith("\"\"\"", i);
                int j = raw ? i + 3 : i + 1;
                StringBuilder text = new StringBuilder();
                while (j < n) {
                    if (raw ? src.startsWith("\"\"\"", j) : src.charAt(j) == '"') {
                        j += raw ? 3 : 1;
                        break;
                    }
                    char d = src.charAt(j);
                    if (!raw && d == '\\') {
                        char e = src.charAt(j + 1);
                        text.append(e == 'n' ? '\n' : e == 't' ? '\t' : e);
                        j += 2;
                    } else if (d == '$' && j + 1 < n && src.charAt(j + 1) == '{') {
                        int depth = 1;
                        int k = j + 2;
                        while (depth > 0) {
                            depth += src.charAt(k) == '{' ? 1 : src.charAt(k) == '}' ? -1 : 0;
                            k++;
                        }
                        String expr = src.substring(j + 2, k - 1).trim();
                        text.append(expr.equals("'$'") || expr.equals("\"$\"") ? "$" : constants.getOrDefault(expr, "${" + expr + "}"));
                        j = k;
                    } else if (d == '$' && j + 1 < n && (Character.isLetter(src.charAt(j + 1)) || src.charAt(j + 1) == '_')) {
                        int k = j + 1;
                        while (k < n && (Character.isLetterOrDigit(src.charAt(k)) || src.charAt(k) == '_')) {
                            k++;
                        }
                        String name = src.substring(j + 1, k);
                        text.append(constants.getOrDefault(name, "$" + name));
                        j = k;
                    } else {
                        text.append(d);
                        j++;
                    }
                }
                if (lastEnd >= 0 && src.substring(lastEnd, i).matches("\\s*\\+\\s*")) {
                    out.set(out.size() - 1, out.get(out.size() - 1) + text);
                } else {
                    out.add(text.toString());
                }
                lastEnd = j;
                i = j;
            } else {
                i++;
            }
        }
        return out;
    }
}
