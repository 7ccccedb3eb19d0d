import java.io.IOException;
import java.nio.file.*;
import java.util.stream.Stream;

/** `java tools/CopyTree.java FROM TO`: replaces TO with a copy of FROM (nothing when FROM is missing). */
public class CopyTree {
  public static void main(String[] a) throws IOException {
    Path from = Paths.get(a[0]), to = Paths.get(a[1]);
    if (Files.exists(to)) try (Stream<Path> w = Files.walk(to)) { w.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
    if (!Files.isDirectory(from)) return;
    try (Stream<Path> w = Files.walk(from)) {
      for (Path p : (Iterable<Path>) w::iterator) {
        Path d = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(d); else Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
}
