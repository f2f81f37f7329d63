#!/usr/bin/env python3
"""Android steps of the Maven build, done with Debian's aapt in place of the Android SDK.

  android.py unpack TARGET
      unpacks every TARGET/aars/*.aar into TARGET/aar/NAME and explodes its classes.jar and
      libs/*.jar into TARGET/classes, so the module's classes carry the libraries' code.
  android.py resources ROOT AARS TARGET
      links ROOT/src/main/res (first) with every library's res/ and ROOT/src/main/assets,
      writes R.java for the app and an R for each library package (its own R.txt symbols with
      the app's values), the resource package TARGET/resources.ap_ and the Robolectric config.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.SelneTo.VideoSlideShow.VideoMaker"


def unpack(target):
    classes = os.path.join(target, "classes")
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        out = os.path.join(target, "aar", os.path.basename(aar)[:-4])
        if os.path.isdir(out) and os.path.getmtime(out) >= os.path.getmtime(aar):
            continue
        shutil.rmtree(out, ignore_errors=True)
        zipfile.ZipFile(aar).extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for name in z.namelist():
                        if not name.startswith("META-INF/MANIFEST") and not name.endswith("/"):
                            z.extract(name, classes)


def rewrite_values(text):
    """aapt v1 rejects a few forms that newer tools accept."""
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+(name=\"android:)", r"<attr \1", text)
    text = re.sub(r"(<attr\s+name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", text)
    return text


def library_res(aars, work):
    """Copies each library's res/ to WORK with the rewrites; returns [(dir, package, R.txt)] and
    the ids that they reference as @id/x, which aapt v1 wants declared before use."""
    libs, used = [], set()
    for lib in sorted(glob.glob(os.path.join(aars, "*"))):
        manifest = os.path.join(lib, "AndroidManifest.xml")
        if not os.path.exists(manifest):
            continue
        package = re.search(r"package=\"([^\"]+)\"", open(manifest).read()).group(1)
        res, out = os.path.join(lib, "res"), os.path.join(work, os.path.basename(lib))
        if os.path.isdir(res):
            shutil.rmtree(out, ignore_errors=True)
            shutil.copytree(res, out)
            for f in glob.glob(os.path.join(out, "*", "*.xml")):
                text = open(f, encoding="utf-8").read()
                if os.path.basename(os.path.dirname(f)).startswith("values"):
                    text = rewrite_values(text)
                    open(f, "w", encoding="utf-8").write(text)
                used.update(re.findall(r"\"@id/(\w+)\"", text))
        else:
            out = None
        libs.append((out, package, os.path.join(lib, "R.txt")))
    return libs, sorted(used)


def read_symbols(path):
    """R.txt lines: 'int TYPE NAME VALUE' or 'int[] styleable NAME { ... }'."""
    symbols = {}
    if os.path.exists(path):
        for line in open(path):
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(r_dir, package, names, values, final):
    by_type = {}
    for (kind, name) in names:
        if (kind, name) in values:
            by_type.setdefault(kind, []).append((name,) + values[(kind, name)])
    if not by_type:
        return
    modifier = "public static final" if final else "public static"
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(by_type):
        lines.append("  public static final class %s {" % kind)
        for name, java_type, value in sorted(by_type[kind]):
            lines.append("    %s %s %s = %s;" % (modifier, java_type, name, value))
        lines.append("  }")
    lines.append("}")
    out = os.path.join(r_dir, *package.split("."))
    os.makedirs(out, exist_ok=True)
    open(os.path.join(out, "R.java"), "w").write("\n".join(lines) + "\n")


def resources(root, aars, target):
    work = os.path.join(target, "res-work")
    libs, missing_ids = library_res(aars, os.path.join(work, "libs"))
    extra = os.path.join(work, "extra", "values")
    os.makedirs(extra, exist_ok=True)
    open(os.path.join(extra, "ids.xml"), "w").write(
        "<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in missing_ids)
        + "</resources>\n")
    r_dir = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-S", os.path.join(root, "src", "main", "res")]
    for res, _, _ in libs:
        if res:
            cmd += ["-S", res]
    cmd += ["-S", os.path.dirname(extra)]
    assets = os.path.join(root, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", r_dir, "--output-text-symbols", target, "-F", apk]
    subprocess.run(cmd, check=True)
    values = read_symbols(os.path.join(target, "R.txt"))
    packages = {}
    for _, package, r_txt in libs:
        if package != APP_PACKAGE:
            packages.setdefault(package, set()).update(read_symbols(r_txt))
    for package, names in packages.items():
        write_r(r_dir, package, names, values, False)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
        % (manifest, apk, APP_PACKAGE))


if __name__ == "__main__":
    if sys.argv[1] == "unpack":
        unpack(sys.argv[2])
    else:
        resources(*sys.argv[2:5])
