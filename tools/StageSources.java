import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Run by Maven at generate-sources as `java tools/StageSources.java OUT_DIR SOURCE_ROOT... --exclude ENTRY...`.
 * Links every file of the source roots into OUT_DIR (one tree that kotlinc, kapt and javac compile), leaving out the
 * pom's exclusion list. An entry is a path relative to a source root: a file, a folder (ending in /) or a glob
 * (`**` / `*`); an entry `!path` takes a file or folder inside an excluded folder back in. -Dsrc.include=a/,b.kt (comma-separated prefixes) takes entries back in for a trial build.
 */
public class StageSources {
  public static void main(String[] a) throws IOException {
    Path out = Paths.get(a[0]).toAbsolutePath();
    List<Path> roots = new ArrayList<>();
    List<String> excludes = new ArrayList<>();
    boolean ex = false;
    for (int i = 1; i < a.length; i++) {
      if (a[i].equals("--exclude")) ex = true;
      else if (ex) excludes.add(a[i].trim());
      else roots.add(Paths.get(a[i]).toAbsolutePath());
    }
    List<String> includes = Arrays.stream(System.getProperty("src.include", "").split(","))
        .map(String::trim).filter(s -> !s.isEmpty() && !s.startsWith("${")).collect(Collectors.toCollection(ArrayList::new));
    List<PathMatcher> globs = new ArrayList<>();
    List<String> prefixes = new ArrayList<>();
    for (String e : excludes) if (e.startsWith("!")) includes.add(e.substring(1));
    excludes.removeIf(e -> e.startsWith("!"));
    for (String e : excludes) {
      if (includes.stream().anyMatch(e::startsWith)) continue;
      if (e.contains("*")) globs.add(FileSystems.getDefault().getPathMatcher("glob:" + e));
      else prefixes.add(e);
    }
    deleteTree(out);
    int n = 0, skipped = 0;
    for (Path root : roots) {
      if (!Files.isDirectory(root)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(root)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      for (Path f : files) {
        Path rel = root.relativize(f);
        String r = rel.toString().replace('\\', '/');
        boolean back = includes.stream().anyMatch(r::startsWith);
        if (globs.stream().anyMatch(g -> g.matches(rel))
            || !back && prefixes.stream().anyMatch(p -> p.endsWith("/") ? r.startsWith(p) : r.equals(p))) { skipped++; continue; }
        Path dst = out.resolve(rel);
        Files.createDirectories(dst.getParent());
        try { Files.createLink(dst, f); } catch (IOException | UnsupportedOperationException e) { Files.copy(f, dst); }
        n++;
      }
    }
    System.out.println("[StageSources] " + n + " files staged, " + skipped + " left out by the exclusion list");
    if (Boolean.getBoolean("hilt.trial")) hiltTrialBases(out);
  }

  /**
   * Trial builds only (-Dhilt.trial=true, with kapt off): a plain `abstract class Hilt_X : Base()` for each
   * `@AndroidEntryPoint(Base::class) class X`, so that parts which do not compile yet still see their real base type.
   * The real Hilt_X classes come from Hilt's processor (kapt) in the full build.
   */
  static void hiltTrialBases(Path out) throws IOException {
    java.util.regex.Pattern ep = java.util.regex.Pattern.compile("@(?:AndroidEntryPoint|HiltAndroidApp)\\((\\w+)::class\\)[\\s\\S]*?class (\\w+)");
    List<Path> kts;
    try (Stream<Path> s = Files.walk(out)) { kts = s.filter(p -> p.toString().endsWith(".kt")).collect(Collectors.toList()); }
    for (Path f : kts) {
      String src = Files.readString(f);
      java.util.regex.Matcher m = ep.matcher(src);
      if (!m.find()) continue;
      StringBuilder sb = new StringBuilder();
      java.util.regex.Matcher pkg = java.util.regex.Pattern.compile("(?m)^package .*$").matcher(src);
      if (pkg.find()) sb.append(pkg.group()).append("\n\n");
      java.util.regex.Matcher imp = java.util.regex.Pattern.compile("(?m)^import .*$").matcher(src);
      while (imp.find()) sb.append(imp.group()).append("\n");
      sb.append("\nabstract class Hilt_").append(m.group(2)).append(" : ").append(m.group(1)).append("()\n");
      Files.writeString(f.resolveSibling("Hilt_" + m.group(2) + ".kt"), sb.toString());
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> w = Files.walk(p)) { for (Path x : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }
}
