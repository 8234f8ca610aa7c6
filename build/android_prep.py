#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

 1. Every AAR that Maven resolved (target/aar/aars.txt, written by dependency:list) is
    unpacked to target/aar/<group>-<artifact>/; its classes.jar and libs/*.jar are
    unzipped into target/classes (main scopes) or target/test-classes (test scope),
    since Maven puts no AAR on a class path.
 2. The libraries' res/ are staged with two aapt2->aapt1 fixes (aapt1 rejects
    <id name=".."/>, and styleables naming android: attrs newer than the
    framework-res.apk given to -I, e.g. android:lStar).
 3. aapt (v1, Debian) compiles src/main/res + all library res against
    framework-res.apk into target/android/resources.ap_ (Robolectric reads it, see
    src/test/resources/com/android/tools/test_config.properties) and writes the
    app's R.java + R.txt.
 4. Each library's R class (androidx.core.R, ...) is generated from its own R.txt
    with the app's final ids (as the Android Gradle plugin does), into
    target/generated-sources/aapt, next to the app's R.java.
Skips steps 1-4 when nothing they read has changed.
usage: android_prep.py BASEDIR
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
T = os.path.join(base, "target")
AAR_LIST = os.path.join(T, "aar", "aars.txt")
AAR_DIR = os.path.join(T, "aar")
OUT = os.path.join(T, "android")
GEN = os.path.join(T, "generated-sources", "aapt")
MAIN_CLASSES = os.path.join(T, "classes")
TEST_CLASSES = os.path.join(T, "test-classes")
MANIFEST = os.path.join(base, "src", "main", "AndroidManifest.xml")
RES = os.path.join(base, "src", "main", "res")
ASSETS = os.path.join(base, "src", "main", "assets")
AAPT = os.environ.get("AAPT", "aapt")
FW = os.environ.get("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk")


def log(msg):
    print("[android_prep] " + msg, flush=True)


def read_aars():
    """lines like '   g:a:aar:v:scope:/abs/path.aar' (classifier optional)"""
    aars = []
    for line in open(AAR_LIST, encoding="utf-8"):
        line = line.strip().split(" -- ")[0]
        i = line.find(":/")
        if i < 0 or not line.endswith(".aar"):
            continue
        coords, path = line[:i].split(":"), line[i + 1:]
        g, a, scope = coords[0], coords[1], coords[-1]
        aars.append((g, a, scope, path))
    return sorted(aars)


def tree_stamp(*roots):
    h = hashlib.sha1()
    for r in roots:
        if os.path.isfile(r):
            h.update(r.encode() + open(r, "rb").read())
        for d, dirs, files in os.walk(r):
            dirs.sort()
            for f in sorted(files):
                p = os.path.join(d, f)
                h.update(f"{p}:{os.path.getmtime(p)}:{os.path.getsize(p)}".encode())
    return h.hexdigest()


def extract_classes(jar, dest, record):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith("/") or n.upper().startswith("META-INF/MANIFEST") or n.endswith("module-info.class") \
                    or re.match(r"META-INF/.*\.(SF|RSA|DSA)$", n, re.I):
                continue
            target = os.path.join(dest, n)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with z.open(n) as src, open(target, "wb") as out:
                shutil.copyfileobj(src, out)
            record.append(target)


def unpack_aars(aars):
    listing = os.path.join(AAR_DIR, "extracted-files.txt")
    # remove what an earlier run extracted (versions may have changed)
    if os.path.exists(listing):
        for p in open(listing, encoding="utf-8").read().splitlines():
            if os.path.isfile(p):
                os.remove(p)
    record = []
    for g, a, scope, path in aars:
        d = os.path.join(AAR_DIR, f"{g}-{a}")
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
        with zipfile.ZipFile(path) as z:
            z.extractall(d)
        dest = TEST_CLASSES if scope == "test" else MAIN_CLASSES
        jars = [os.path.join(d, "classes.jar")]
        libs = os.path.join(d, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, f) for f in sorted(os.listdir(libs)) if f.endswith(".jar")]
        for j in jars:
            if os.path.exists(j):
                extract_classes(j, dest, record)
    with open(listing, "w", encoding="utf-8") as f:
        f.write("\n".join(record))
    log(f"unpacked {len(aars)} AARs, {len(record)} class files")


def framework_attrs():
    cache = os.path.join(OUT, "framework-attrs.txt")
    if not os.path.exists(cache):
        out = subprocess.run([AAPT, "dump", "resources", FW], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", out)))
        with open(cache, "w") as f:
            f.write("\n".join(names))
    return set(open(cache).read().split())


def stage_res(name, src, fw_attrs):
    """copy a library res dir, rewriting what aapt1 cannot read"""
    dst = os.path.join(OUT, "res-libs", name)
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for d, _, files in os.walk(dst):
        if not os.path.basename(d).startswith("values"):
            continue
        for f in files:
            p = os.path.join(d, f)
            s = open(p, encoding="utf-8").read()
            t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            t = re.sub(r'<attr\s+name="android:(\w+)"\s*/>',
                       lambda m: m.group(0) if m.group(1) in fw_attrs else "", t)
            if t != s:
                open(p, "w", encoding="utf-8").write(t)
    return dst


def manifest_package(path):
    m = re.search(r'<manifest[^>]*\spackage="([^"]+)"', open(path, encoding="utf-8").read(), re.S)
    return m.group(1) if m else None


def read_rtxt(path):
    """-> {(type,name): value}, {styleable: ([ids], [(index, child)])} from an aapt R.txt,
    where a styleable's index lines follow its int[] line"""
    values, styleables, current = {}, {}, None
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, typ, name, val = parts
        if kind == "int[]":
            current = name
            styleables[name] = ([int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", val)], [])
        elif typ == "styleable":
            if current and name.startswith(current + "_"):
                styleables[current][1].append((int(val), name[len(current) + 1:]))
        else:
            values[(typ, name)] = int(val.strip(), 16)
    return values, styleables


def write_library_r(pkg, rtxts, app_values, app_attr_ids):
    lib_values, lib_styleables = {}, {}
    for rtxt in rtxts:              # several AARs may share one package
        v, s = read_rtxt(rtxt)
        lib_values.update(v)
        lib_styleables.update(s)
    by_type, missing = {}, []
    for (typ, name) in lib_values:
        v = app_values.get((typ, name))
        if v is None:
            missing.append(f"{typ}/{name}")
            continue
        by_type.setdefault(typ, []).append((name, v))
    if missing:
        log(f"note: {pkg}.R leaves out {len(missing)} symbols of its R.txt that no merged library defines "
            f"(e.g. {', '.join(sorted(missing)[:3])})")
    # styleables: map each child attr to its final id (framework ids are fixed), sort, re-index
    arrays = {}
    for s, (old_ids, kids) in lib_styleables.items():
        entries = []
        for idx, child in sorted(kids):
            old = old_ids[idx] if idx < len(old_ids) else 0
            if child.startswith("android_") and (old >> 24) == 0x01:
                entries.append((old, child))
            else:
                v = app_attr_ids.get(child)
                if v is None:
                    log(f"warning: {pkg}: styleable {s}: attr {child} unknown; dropped")
                    continue
                entries.append((v, child))
        arrays[s] = sorted(entries)
    lines = [f"/* generated by build/android_prep.py from the library's R.txt with the app's ids */",
             f"package {pkg};", "", "public final class R {"]
    for typ in sorted(set(by_type) | ({"styleable"} if arrays else set())):
        lines.append(f"  public static final class {typ} {{")
        if typ == "styleable":
            for s, entries in sorted(arrays.items()):
                lines.append(f"    public static final int[] {s} = {{ " + ", ".join(f"0x{v:08x}" for v, _ in entries) + " };")
                for i, (_, child) in enumerate(entries):
                    lines.append(f"    public static final int {s}_{child} = {i};")
        for name, v in sorted(by_type.get(typ, [])):
            lines.append(f"    public static final int {name} = 0x{v:08x};")
        lines.append("  }")
    lines.append("}")
    d = os.path.join(GEN, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def main():
    if shutil.which(AAPT) is None or not os.path.exists(FW):
        sys.exit("aapt or framework-res.apk missing: run build/install-android-tools.sh (apt-get install aapt android-framework-res)")
    aars = read_aars()
    os.makedirs(OUT, exist_ok=True)
    stamp_file = os.path.join(OUT, "stamp")
    stamp = tree_stamp(AAR_LIST, MANIFEST, RES, ASSETS, os.path.abspath(__file__)) + \
        ("" if os.path.exists(os.path.join(AAR_DIR, "extracted-files.txt")) else "x")
    listing = os.path.join(AAR_DIR, "extracted-files.txt")
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.isdir(GEN) \
            and os.path.exists(os.path.join(OUT, "resources.ap_")) \
            and all(os.path.exists(f) for f in open(listing, encoding="utf-8").read().splitlines()):
        log("up to date")
        return
    unpack_aars(aars)
    fw_attrs = framework_attrs()
    res_args, libs = [], []
    shutil.rmtree(os.path.join(OUT, "res-libs"), ignore_errors=True)
    for g, a, scope, _ in aars:
        if scope == "test":
            continue
        d = os.path.join(AAR_DIR, f"{g}-{a}")
        res = os.path.join(d, "res")
        if os.path.isdir(res) and any(os.scandir(res)):
            res_args += ["-S", stage_res(f"{g}-{a}", res, fw_attrs)]
        rtxt = os.path.join(d, "R.txt")
        pkg = manifest_package(os.path.join(d, "AndroidManifest.xml"))
        if pkg and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            libs.append((pkg, rtxt))
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = [AAPT, "package", "-f", "-m", "--auto-add-overlay",
           "-M", MANIFEST, "-S", RES] + res_args + \
          ["-I", FW, "-J", GEN, "--output-text-symbols", OUT, "-F", os.path.join(OUT, "resources.ap_")]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    with open(os.path.join(OUT, "aapt-command.txt"), "w") as f:
        f.write(" ".join(cmd) + "\n")
    log(f"aapt package ... ({len(res_args) // 2} library res dirs; full command in target/android/aapt-command.txt)")
    r = subprocess.run(cmd)
    if r.returncode != 0:
        sys.exit(f"aapt failed ({r.returncode})")
    app_values, _ = read_rtxt(os.path.join(OUT, "R.txt"))
    app_attr_ids = {n: v for (t, n), v in app_values.items() if t == "attr"}
    app_pkg = manifest_package(MANIFEST)
    by_pkg = {}
    for pkg, rtxt in libs:
        if pkg != app_pkg:
            by_pkg.setdefault(pkg, []).append(rtxt)
    for pkg, rtxts in sorted(by_pkg.items()):
        write_library_r(pkg, rtxts, app_values, app_attr_ids)
    log(f"R classes: {app_pkg} + {len(by_pkg)} library packages")
    with open(stamp_file, "w") as f:
        f.write(stamp)


if __name__ == "__main__":
    main()
