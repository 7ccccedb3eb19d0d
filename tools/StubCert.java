import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Run by Maven at generate-test-resources as `java tools/StubCert.java OUT_DIR DATA_FILE HOST...`: writes the stand-in
 * server's own certificate (OUT_DIR/server.p12, made with the JDK's keytool, valid for every HOST), a trust store holding
 * only that certificate (OUT_DIR/truststore.p12) and a hosts file mapping every HOST to 127.0.0.1 (OUT_DIR/hosts). A HOST
 * naming {league} and {sport} stands for that host of every league of the stand-in's data file (DATA_FILE) and of the
 * next few leagues Create League makes in a run (ids highest + 1 on, in every sport of those leagues), one naming only
 * {sport} for it in every sport of those leagues: the app builds such hosts from the league it shows. The test JVM
 * reads the last two through -Djavax.net.ssl.trustStore and -Djdk.net.hosts.file, so the app's own https calls reach
 * the stand-in with no code path changed.
 */
public class StubCert {
  public static void main(String[] a) throws Exception {
    Path out = Paths.get(a[0]).toAbsolutePath();
    List<String[]> leagues = leagues(Files.readString(Paths.get(a[1])));
    long next = leagues.stream().mapToLong(l -> Long.parseLong(l[0])).max().orElse(3000) + 1;
    for (String sport : leagues.stream().map(l -> l[1]).distinct().toList())
      for (long id = next; id < next + 5; id++) leagues.add(new String[] {Long.toString(id), sport});
    Set<String> hosts = new LinkedHashSet<>();
    for (String h : Arrays.asList(a).subList(2, a.length))
      for (String[] l : leagues) hosts.add(h.replace("{league}", l[0]).replace("{sport}", l[1]));
    Files.createDirectories(out);
    for (String f : List.of("server.p12", "server.cer", "truststore.p12")) Files.deleteIfExists(out.resolve(f));
    String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
    StringBuilder san = new StringBuilder("SAN=");
    for (String h : hosts) san.append(san.length() > 4 ? "," : "").append("dns:").append(h);
    san.append(",ip:127.0.0.1");
    run(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
        "-dname", "CN=" + hosts.iterator().next(), "-ext", san.toString(), "-keystore", out.resolve("server.p12").toString(),
        "-storetype", "PKCS12", "-storepass", "changeit", "-keypass", "changeit");
    run(keytool, "-exportcert", "-alias", "server", "-keystore", out.resolve("server.p12").toString(),
        "-storepass", "changeit", "-file", out.resolve("server.cer").toString());
    run(keytool, "-importcert", "-noprompt", "-alias", "server", "-file", out.resolve("server.cer").toString(),
        "-keystore", out.resolve("truststore.p12").toString(), "-storetype", "PKCS12", "-storepass", "changeit");
    StringBuilder h = new StringBuilder("127.0.0.1 localhost\n");
    for (String x : hosts) h.append("127.0.0.1 ").append(x).append('\n');
    Files.writeString(out.resolve("hosts"), h.toString());
  }

  /** [id, sport] of every league of the data file: the objects of its "leagues" array, whose first keys are id and sport. */
  static List<String[]> leagues(String json) {
    int from = json.indexOf('[', json.indexOf("\"leagues\"")), end = from, depth = 0;
    for (boolean inString = false; end < json.length(); end++) {
      char c = json.charAt(end);
      if (inString) { if (c == '\\') end++; else if (c == '"') inString = false; }
      else if (c == '"') inString = true;
      else if (c == '[' || c == '{') depth++;
      else if ((c == ']' || c == '}') && --depth == 0) break;
    }
    List<String[]> out = new ArrayList<>();
    Matcher m = Pattern.compile("\\{\\s*\"id\"\\s*:\\s*\"([^\"]+)\"\\s*,\\s*\"sport\"\\s*:\\s*\"([^\"]+)\"").matcher(json.substring(from, end));
    while (m.find()) out.add(new String[] {m.group(1), m.group(2)});
    return out;
  }

  static void run(String... cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String o = new String(p.getInputStream().readAllBytes());
    if (p.waitFor() != 0) throw new RuntimeException(String.join(" ", cmd) + "\n" + o);
  }
}
