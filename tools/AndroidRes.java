/*
 * AndroidRes: the Android part of the Maven build, run at generate-sources with the JDK's single-file launcher:
 *
 *   java tools/AndroidRes.java <target dir> <framework-res.apk> <android-all.jar>
 *
 * (working directory: the project's base directory). Needs only the JDK and Debian's `aapt` (env AAPT
 * to override). Steps:
 *  1. unzips every AAR that maven-dependency-plugin copied to target/aar/main/*.aar and target/aar/test/*.aar
 *     and unzips its classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes),
 *     since Maven puts no AAR on a class path;
 *  2. copies each main AAR's res/ to target/aar-res/<name>/, rewriting what aapt 1 (Debian's aapt, from
 *     Android 10) cannot read but aapt2 accepts: <id name=".."/> in values (-> <item type="id">), <macro>
 *     definitions and @macro/ references (expanded), attributes listed twice in one <declare-styleable>
 *     (dropped) or android: attributes given a format there (format dropped), <dimen>30%</dimen>
 *     (-> <item type="dimen" format="fraction">), inline <aapt:attr> resources (moved to files of their
 *     own, as aapt2 does), and plain @id/ references that precede the @+id/ (every @+id/ of a library is
 *     declared in values/aapt1-ids.xml);
 *  3. makes target/android-ext.apk, a resource package named "android" that declares, with their real
 *     ids, the framework attributes newer than the framework-res.apk given (API 29), read from
 *     android.R$attr of the android-all jar (e.g. android:lStar, 0x01010647, which androidx.core's
 *     ColorStateListItem styleable names): aapt takes it as a second -I, so styleables keep the right ids;
 *  4. runs aapt once: src/main/AndroidManifest.xml, src/main/res, the AARs' res (a library before the
 *     libraries it depends on, approximated by the size of their R.txt), src/main/assets ->
 *     target/app-res.apk (read by Robolectric) and the symbol table target/aapt-out/R.txt;
 *  0. copies the source folders (src/main/java, stubs/src/main/java, stubs/server/src/main/java) to target/generated-sources/app, less the
 *     files named in not-in-build.txt (one path a line, '#' starts a comment): the build compiles that copy;
 *  5. writes target/generated-sources/r: R.java for the app's package (all symbols) and, for each AAR
 *     with a non-empty R.txt, R.java in its package with the symbols that R.txt names (as AGP does;
 *     aapt's own --extra-packages would copy all symbols, with javadoc, into each package: 2.6 MB apiece).
 *     The packages after the third argument (the app's own library modules) get every symbol too.
 * Resource folders for API levels above 30 (-v31 and up) are left out (--max-res-version 30): they name
 * framework resources (@android:color/system_*) that API 29 lacks. The AARs' manifests are not merged.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidRes {
  static final String AAPT_NS = "http://schemas.android.com/aapt";
  static final String XMLNS_NS = "http://www.w3.org/2000/xmlns/";
  static final String AAPT = System.getenv().getOrDefault("AAPT", "aapt");
  static final int MAX_RES_VERSION = 30;

  public static void main(String[] args) throws Exception {
    Path target = Paths.get(args[0]).toAbsolutePath();
    Path frameworkRes = Paths.get(args[1]);
    Path androidAll = Paths.get(args[2]);
    Path manifest = Paths.get("src/main/AndroidManifest.xml").toAbsolutePath();
    Path appRes = Paths.get("src/main/res").toAbsolutePath();
    Path assets = Paths.get("src/main/assets").toAbsolutePath();
    Path apk = target.resolve("app-res.apk");
    Path gen = target.resolve("generated-sources/r");
    Path stamp = target.resolve("aar/.done");
    copySources(target.resolve("generated-sources/app"));

    List<Path> inputs = new ArrayList<>(List.of(manifest, Paths.get("tools/AndroidRes.java").toAbsolutePath(), frameworkRes));
    for (Path p : List.of(appRes, assets, target.resolve("aar/main"), target.resolve("aar/test")))
      if (Files.isDirectory(p)) try (Stream<Path> s = Files.walk(p, p.endsWith("main") || p.endsWith("test") ? 1 : 99)) {
        s.filter(Files::isRegularFile).forEach(inputs::add);
      }
    long newest = 0;
    for (Path p : inputs) if (Files.exists(p)) newest = Math.max(newest, Files.getLastModifiedTime(p).toMillis());
    if (Files.exists(apk) && Files.exists(stamp) && Files.exists(target.resolve("classes"))
        && Files.getLastModifiedTime(stamp).toMillis() >= newest) {
      System.out.println("[android-res] up to date");
      return;
    }
    long t0 = System.currentTimeMillis();

    // 1. AARs: unzip, classes onto the class path
    List<Path> mainAars = unzipAars(target.resolve("aar/main"), target.resolve("classes"));
    List<Path> testAars = unzipAars(target.resolve("aar/test"), target.resolve("test-classes"));

    // 2. library resources, rewritten for aapt 1
    Path fixedRoot = target.resolve("aar-res");
    deleteTree(fixedRoot);
    Map<String, String> macros = new HashMap<>();
    for (Path aar : mainAars) collectMacros(aar.resolve("res"), macros);
    List<Path> resDirs = new ArrayList<>();
    List<String> packages = new ArrayList<>();
    List<Path> ordered = new ArrayList<>(mainAars);
    ordered.sort(Comparator.comparingLong((Path p) -> -lines(p.resolve("R.txt"))).thenComparing(Path::toString));
    int[] stats = new int[6];
    for (Path aar : ordered) {
      Path res = aar.resolve("res");
      String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
      if (lines(aar.resolve("R.txt")) > 0 && pkg != null && !packages.contains(pkg)) packages.add(pkg);
      if (!Files.isDirectory(res)) continue;
      Path out = fixedRoot.resolve(aar.getFileName()).resolve("res");
      copyFixed(res, out, macros, stats);
      resDirs.add(out);
    }
    System.out.printf("[android-res] %d main AARs, %d test AARs; rewrote for aapt 1: %d <id>, %d @macro/ refs, "
        + "%d repeated styleable attrs, %d formats on android: styleable attrs, %d fraction <dimen>, %d inline <aapt:attr> (%d macros known)%n",
        mainAars.size(), testAars.size(), stats[0], stats[1], stats[2], stats[4], stats[5], stats[3], macros.size());

    // 3. framework attributes newer than framework-res.apk
    Path ext = makeFrameworkExtension(target, frameworkRes, androidAll);

    // 4. aapt: one resource table for the app and its libraries
    deleteTree(gen);
    Path scratch = target.resolve("aapt-out");
    deleteTree(scratch);
    Files.createDirectories(scratch);
    List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--auto-add-overlay",
        "--max-res-version", String.valueOf(MAX_RES_VERSION),
        "-M", manifest.toString(), "-I", frameworkRes.toString(), "-I", ext.toString(),
        "-J", scratch.toString(), "--output-text-symbols", scratch.toString(), "-F", apk.toString()));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    run(cmd);

    // 5. R.java: the app's package gets every symbol; each library package gets those of its own R.txt
    //    (what AGP does; aapt's --extra-packages would copy all 7000+ symbols, with javadoc, into each)
    Map<String, String[]> symbols = readSymbols(scratch.resolve("R.txt"));
    String appPkg = manifestPackage(manifest);
    writeR(gen, appPkg, symbols, symbols.keySet());
    for (int i = 3; i < args.length; i++) writeR(gen, args[i], symbols, symbols.keySet());
    int missing = 0;
    for (Path aar : ordered) {
      String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
      if (lines(aar.resolve("R.txt")) == 0 || pkg == null || pkg.equals(appPkg)
          || Files.exists(gen.resolve(pkg.replace('.', '/')).resolve("R.java"))) continue;
      Set<String> want = readSymbols(aar.resolve("R.txt")).keySet();
      missing += writeR(gen, pkg, symbols, want);
    }
    if (missing > 0) System.out.printf("[android-res] %d library symbols have no resource here (left out)%n", missing);
    Files.createDirectories(stamp.getParent());
    Files.writeString(stamp, "");
    System.out.printf("[android-res] %s and R.java for %d packages in %d ms%n", apk.getFileName(),
        packages.size() + 1, System.currentTimeMillis() - t0);
  }

  /** R.txt lines: "int attr name 0x7f010000", "int[] styleable Name { 0x.., 0x.. }" -> key "type name" */
  static Map<String, String[]> readSymbols(Path rtxt) throws IOException {
    Map<String, String[]> m = new LinkedHashMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      String[] p = line.trim().split(" ", 4);
      if (p.length == 4) m.put(p[1] + " " + p[2], p);
    }
    return m;
  }

  static int writeR(Path gen, String pkg, Map<String, String[]> symbols, Set<String> want) throws IOException {
    Map<String, StringBuilder> classes = new TreeMap<>();
    int missing = 0;
    for (String key : want) {
      String[] s = symbols.get(key);
      if (s == null) { missing++; continue; }
      String value = s[0].equals("int[]") ? "{ " + s[3].replaceAll("[{}]", "").trim() + " }" : s[3];
      classes.computeIfAbsent(s[1], k -> new StringBuilder())
          .append("    public static final ").append(s[0]).append(' ').append(s[2]).append(" = ").append(value).append(";\n");
    }
    StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidRes.java from aapt's symbols. */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> c : classes.entrySet())
      sb.append("  public static final class ").append(c.getKey()).append(" {\n    private ").append(c.getKey())
          .append("() {}\n").append(c.getValue()).append("  }\n");
    sb.append("}\n");
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.toString());
    return missing;
  }

  // ---------------------------------------------------------------- sources
  static void copySources(Path out) throws IOException {
    Set<String> left = new HashSet<>();
    Path list = Paths.get("not-in-build.txt");
    if (Files.exists(list))
      for (String l : Files.readAllLines(list)) {
        l = l.replaceFirst("#.*", "").trim();
        if (!l.isEmpty()) left.add(l);
      }
    deleteTree(out);
    int n = 0;
    for (String root : List.of("src/main/java", "stubs/src/main/java", "stubs/server/src/main/java")) {
      Path r = Paths.get(root);
      if (!Files.isDirectory(r)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(r)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      for (Path f : files) {
        if (left.contains(f.toString().replace('\\', '/'))) continue;
        Path d = out.resolve(r.relativize(f).toString());
        Files.createDirectories(d.getParent());
        Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING);
        n++;
      }
    }
    System.out.printf("[android-res] %d source files to build, %d left out (not-in-build.txt)%n", n, left.size());
  }

  // ---------------------------------------------------------------- AARs
  static List<Path> unzipAars(Path dir, Path classesOut) throws IOException {
    List<Path> out = new ArrayList<>();
    if (!Files.isDirectory(dir)) return out;
    Files.createDirectories(classesOut);
    List<Path> aars;
    try (Stream<Path> s = Files.list(dir)) {
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dest = dir.resolve(name);
      deleteTree(dest);
      unzip(Files.newInputStream(aar), dest, n -> true);
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dest.resolve("classes.jar"))) jars.add(dest.resolve("classes.jar"));
      if (Files.isDirectory(dest.resolve("libs")))
        try (Stream<Path> s = Files.list(dest.resolve("libs"))) {
          s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      for (Path jar : jars)
        unzip(Files.newInputStream(jar), classesOut, n -> !n.equals("META-INF/MANIFEST.MF")
            && !n.endsWith("module-info.class") && !n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)"));
      out.add(dest);
    }
    return out;
  }

  static void unzip(InputStream in, Path dest, java.util.function.Predicate<String> keep) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory() || !keep.test(e.getName())) continue;
        Path p = dest.resolve(e.getName()).normalize();
        if (!p.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        Files.createDirectories(p.getParent());
        Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static long lines(Path p) {
    if (!Files.exists(p)) return 0;
    try (Stream<String> s = Files.lines(p)) { return s.count(); } catch (IOException e) { return 0; }
  }

  // ---------------------------------------------------------------- resources for aapt 1
  static DocumentBuilder builder() throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder();
  }

  static void collectMacros(Path res, Map<String, String> macros) throws Exception {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.walk(res)) {
      for (Path p : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
          && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
        String text = Files.readString(p);
        if (!text.contains("<macro")) continue;
        NodeList l = builder().parse(p.toFile()).getElementsByTagName("macro");
        for (int i = 0; i < l.getLength(); i++) {
          Element e = (Element) l.item(i);
          macros.put(e.getAttribute("name"), e.getTextContent().trim());
        }
      }
    }
  }

  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static String expandMacros(String text, Map<String, String> macros, int[] stats) {
    for (int round = 0; round < 10 && text.contains("@macro/"); round++) {
      Matcher m = MACRO_REF.matcher(text);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        if (v == null) throw new IllegalStateException("unknown macro " + m.group());
        stats[1]++;
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      text = sb.toString();
    }
    return text;
  }

  static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");

  static void copyFixed(Path res, Path out, Map<String, String> macros, int[] stats) throws Exception {
    Set<String> ids = new TreeSet<>();
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    for (Path f : files) {
      Path dest = out.resolve(res.relativize(f).toString());
      Files.createDirectories(dest.getParent());
      String dir = f.getParent().getFileName().toString();
      if (!f.toString().endsWith(".xml")) { Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING); continue; }
      String text = Files.readString(f);
      Matcher idm = NEW_ID.matcher(text);
      while (idm.find()) ids.add(idm.group(1));
      boolean values = dir.equals("values") || dir.startsWith("values-");
      if (values && (text.contains("<id ") || text.contains("<id>") || text.contains("<macro") || text.contains("declare-styleable")
          || text.contains("%</dimen>"))) {
        Document d = builder().parse(f.toFile());
        Element root = d.getDocumentElement();
        for (Element e : children(root)) {
          switch (e.getTagName()) {
            case "id": {               // <id name="x"/> -> <item type="id" name="x"/>
              Element item = d.createElement("item");
              item.setAttribute("type", "id");
              item.setAttribute("name", e.getAttribute("name"));
              while (e.getFirstChild() != null) item.appendChild(e.getFirstChild());
              root.replaceChild(item, e);
              stats[0]++;
              break;
            }
            case "dimen": {            // <dimen name="x">30%</dimen> -> <item type="dimen" format="fraction" ...>
              String v = e.getTextContent().trim();
              if (!v.endsWith("%") && !v.endsWith("%p")) break;
              Element item = d.createElement("item");
              item.setAttribute("type", "dimen");
              item.setAttribute("format", "fraction");
              item.setAttribute("name", e.getAttribute("name"));
              item.setTextContent(v);
              root.replaceChild(item, e);
              stats[5]++;
              break;
            }
            case "macro":              // expanded where it is used
              root.removeChild(e);
              break;
            case "declare-styleable": { // aapt 1 rejects an attribute named twice
              Set<String> seen = new HashSet<>();
              for (Element a : children(e)) {
                if (!a.getTagName().equals("attr")) continue;
                if (!seen.add(a.getAttribute("name"))) { e.removeChild(a); stats[2]++; continue; }
                if (a.getAttribute("name").startsWith("android:") && a.hasAttribute("format")) {
                  a.removeAttribute("format");    // aapt 1 takes a format here as a new definition of a framework attribute
                  stats[4]++;
                }
              }
              break;
            }
            default:
          }
        }
        text = serialize(d);
      } else if (!values && text.contains(AAPT_NS)) {
        Document d = builder().parse(f.toFile());
        String base = f.getFileName().toString().replaceFirst("\\.xml$", "");
        int[] counter = {0};
        extractInline(d, d.getDocumentElement(), base, counter, dest.getParent(), stats, macros);
        text = serialize(d);
      }
      if (text.contains("@macro/")) text = expandMacros(text, macros, stats);
      Files.writeString(dest, text);
    }
    // aapt 1 creates an id at its first @+id/ in file order, so an earlier plain @id/ reference fails: declare them all
    if (!ids.isEmpty()) {
      Files.createDirectories(out.resolve("values"));
      Files.writeString(out.resolve("values/aapt1-ids.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
          + ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
    }
  }

  /** aapt2's inline resources: <x><aapt:attr name="android:drawable"><vector .../></aapt:attr></x> */
  static void extractInline(Document d, Element e, String base, int[] counter, Path dir, int[] stats,
      Map<String, String> macros) throws Exception {
    for (Element c : children(e)) {
      if (AAPT_NS.equals(c.getNamespaceURI()) && "attr".equals(c.getLocalName())) {
        String attr = c.getAttribute("name");
        Element inner = children(c).get(0);
        String name = base + "__" + counter[0]++;
        Document nd = builder().newDocument();
        Element nroot = (Element) nd.importNode(inner, true);
        nd.appendChild(nroot);
        NamedNodeMap rootAttrs = d.getDocumentElement().getAttributes();
        for (int i = 0; i < rootAttrs.getLength(); i++) {
          Attr a = (Attr) rootAttrs.item(i);
          if (XMLNS_NS.equals(a.getNamespaceURI()) && !AAPT_NS.equals(a.getValue()))
            nroot.setAttributeNS(XMLNS_NS, a.getName(), a.getValue());
        }
        extractInline(nd, nroot, name, counter, dir, stats, macros);
        String text = serialize(nd);
        if (text.contains("@macro/")) text = expandMacros(text, macros, stats);
        Files.writeString(dir.resolve(name + ".xml"), text);
        String prefix = attr.contains(":") ? attr.substring(0, attr.indexOf(':')) : null;
        String ns = prefix == null ? null : e.lookupNamespaceURI(prefix);
        e.setAttributeNS(ns, attr, "@" + dir.getFileName().toString().replaceFirst("-.*", "") + "/" + name);
        e.removeChild(c);
        stats[3]++;
      } else {
        extractInline(d, c, base, counter, dir, stats, macros);
      }
    }
  }

  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
    return l;
  }

  static String serialize(Document d) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    StringWriter w = new StringWriter();
    t.transform(new DOMSource(d), new StreamResult(w));
    return w.toString();
  }

  // ---------------------------------------------------------------- framework attributes after API 29
  static Path makeFrameworkExtension(Path target, Path frameworkRes, Path androidAll) throws Exception {
    Path dir = target.resolve("android-ext");
    Path apk = target.resolve("android-ext.apk");
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Set<String> known = new HashSet<>();
    Pattern p = Pattern.compile("resource 0x0101[0-9a-f]{4} android:attr/(\\S+?):?\\s");
    for (String line : capture(List.of(AAPT, "dump", "resources", frameworkRes.toString())).split("\n")) {
      Matcher m = p.matcher(line + " ");
      if (m.find()) known.add(m.group(1));
    }
    if (known.isEmpty()) throw new IllegalStateException("no attributes read from " + frameworkRes);
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int n = 0;
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      Class<?> attr = Class.forName("android.R$attr", false, cl);
      for (Field f : attr.getFields()) {
        if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class || known.contains(f.getName())) continue;
        int id = f.getInt(null);
        if ((id >>> 16) != 0x0101) continue; // attributes finalized in API 34+ sit in another type (0x01b7....)
        sb.append(String.format("  <attr name=\"%s\"/>\n  <public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n",
            f.getName(), f.getName(), id));
        n++;
      }
    }
    sb.append("</resources>\n");
    Files.writeString(dir.resolve("res/values/attrs.xml"), sb.toString());
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    run(List.of(AAPT, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()));
    System.out.printf("[android-res] %s: %d framework attributes newer than %s%n", apk.getFileName(), n,
        frameworkRes.getFileName());
    return apk;
  }

  // ---------------------------------------------------------------- processes, files
  /** runs a command; aapt's warnings about the second "android" package (ResourceType W ... entry) are counted, not shown */
  static void run(List<String> cmd) throws Exception {
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    int hidden = 0;
    StringBuilder shown = new StringBuilder();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream(), StandardCharsets.UTF_8))) {
      for (String line; (line = r.readLine()) != null; ) {
        if (line.contains("ResourceType W") && (line.contains("entry index") || line.contains("entry count")
            || line.contains("Entry identifier"))) { hidden++; continue; }
        shown.append(line).append('\n');
      }
    }
    int rc = pr.waitFor();
    if (shown.length() > 0) System.out.print(shown);
    if (hidden > 0) System.out.printf("[android-res] (%d aapt warnings about entries of the framework extension not shown)%n", hidden);
    if (rc != 0) throw new IllegalStateException(cmd.get(0) + " failed with exit code " + rc);
  }

  static String capture(List<String> cmd) throws Exception {
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (pr.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed:\n" + out);
    return out;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
