#!/usr/bin/env python3
"""Android resource step of the Maven build (standard library only).

Unpacks the AARs Maven resolved (target/aars.txt), puts their classes into target/classes
(test-scoped ones into target/test-classes), merges their manifests into the app's, runs Debian's
aapt over the app's and the libraries' resources, writes each library package's R.java with the
final ids, and writes Robolectric's test_config.properties. Does nothing when its inputs are
unchanged.
"""
import hashlib
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

ANDROID = "http://schemas.android.com/apk/res/android"
TOOLS = "http://schemas.android.com/tools"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.quasarix.otoreport"
OWN_R = {"androidx.recyclerview"}  # packages whose R.java is a project source

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.abspath(sys.argv[2] if len(sys.argv) > 2 else os.path.join(base, "target"))
work = os.path.join(target, "android")
res_app = os.path.join(base, "src/main/res")
manifest_app = os.path.join(base, "src/main/AndroidManifest.xml")
assets_app = os.path.join(base, "src/main/assets")
gen = os.path.join(target, "generated-sources/r")


def read_aars():
    aars = []
    for line in open(os.path.join(target, "aars.txt")):
        m = re.match(r"\s+([^:\s]+):([^:]+):aar:([^:]+):([^:]+):(/\S+\.aar)", line)
        if m:
            aars.append({"name": m.group(1) + "_" + m.group(2), "scope": m.group(4), "path": m.group(5)})
    return aars


def stamp(aars):
    h = hashlib.sha1()
    h.update(open(__file__, "rb").read())
    for a in aars:
        h.update((a["path"] + a["scope"]).encode())
    for root in (res_app, assets_app):
        for d, _, files in sorted(os.walk(root)):
            for f in sorted(files):
                p = os.path.join(d, f)
                h.update(p.encode())
                h.update(open(p, "rb").read())
    h.update(open(manifest_app, "rb").read())
    return h.hexdigest()


def unpack(aars):
    for a in aars:
        a["dir"] = os.path.join(work, "aar", a["name"])
        if not os.path.isdir(a["dir"]):
            zipfile.ZipFile(a["path"]).extractall(a["dir"])
        out = os.path.join(target, "test-classes" if a["scope"] == "test" else "classes")
        jars = [os.path.join(a["dir"], "classes.jar")]
        libs = os.path.join(a["dir"], "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.isfile(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for info in z.infolist():
                    n = info.filename
                    if info.is_dir() or n.endswith("module-info.class") or n == "META-INF/MANIFEST.MF" \
                            or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA)$", n):
                        continue
                    dest = os.path.join(out, n)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    data = z.read(n)
                    if n.startswith("META-INF/services/") and os.path.exists(dest):
                        old = open(dest, "rb").read()
                        if data not in old:
                            data = old.rstrip(b"\n") + b"\n" + data
                    with open(dest, "wb") as f:
                        f.write(data)
        a["package"] = ET.parse(os.path.join(a["dir"], "AndroidManifest.xml")).getroot().get("package")


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


def strip_unknown(elem, known):
    for k in list(elem.attrib):
        if k.startswith("{%s}" % TOOLS) or (k.startswith("{%s}" % ANDROID) and k.split("}")[1] not in known):
            del elem.attrib[k]
    for c in elem:
        strip_unknown(c, known)


def merge_manifests(aars, known):
    ET.register_namespace("android", ANDROID)
    ET.register_namespace("tools", TOOLS)
    tree = ET.parse(manifest_app)
    root = tree.getroot()
    app = root.find("application")
    names = {e.get("{%s}name" % ANDROID) for e in root.iter()}
    for a in aars:
        if a["scope"] == "test":
            continue
        lib = ET.parse(os.path.join(a["dir"], "AndroidManifest.xml")).getroot()
        for e in lib:
            if e.tag in ("uses-permission", "permission") and e.get("{%s}name" % ANDROID) not in names:
                root.insert(0, e)
                names.add(e.get("{%s}name" % ANDROID))
        lapp = lib.find("application")
        if lapp is None:
            continue
        for e in lapp:
            n = e.get("{%s}name" % ANDROID)
            if e.get("{%s}node" % TOOLS) == "remove":
                continue
            if n in names:
                # the same component in several libraries (Firebase's ComponentDiscoveryService):
                # its meta-data children are joined
                same = [c for c in app if c.get("{%s}name" % ANDROID) == n]
                if same:
                    have = {c.get("{%s}name" % ANDROID) for c in same[0]}
                    same[0].extend(c for c in e if c.get("{%s}name" % ANDROID) not in have)
                continue
            names.add(n)
            app.append(e)
    strip_unknown(root, known)
    text = ET.tostring(root, encoding="unicode").replace("${applicationId}", PACKAGE)
    path = os.path.join(work, "AndroidManifest.xml")
    open(path, "w").write('<?xml version="1.0" encoding="utf-8"?>\n' + text)
    return path


def copy_res(aars, known):
    """App res first, then each library's, rewritten where Debian's aapt v1 rejects them."""
    dirs = []
    macros = {}
    for a in aars:
        d = os.path.join(a["dir"], "res")
        for vd in (os.listdir(d) if os.path.isdir(d) else []):
            if vd.startswith("values"):
                for f in os.listdir(os.path.join(d, vd)):
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>',
                                         open(os.path.join(d, vd, f), encoding="utf-8").read()):
                        macros.setdefault(m.group(1), m.group(2).strip())
    sources = [("app", res_app)] + [(a["name"], os.path.join(a["dir"], "res")) for a in aars]
    for name, src in sources:
        if not os.path.isdir(src):
            continue
        dst = os.path.join(work, "res", name)
        shutil.copytree(src, dst)
        dirs.append(dst)
        for d, _, files in os.walk(dst):
            for f in files:
                if f.endswith(".xml"):
                    fix_xml(os.path.join(d, f), os.path.basename(d), macros, known)
    return dirs


def fix_xml(path, kind, macros, known):
    t = open(path, encoding="utf-8").read()
    o = t
    t = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
    if kind.startswith("values"):
        t = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", t)
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                   r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
        t = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*/>', lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), t)
        t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')

        def drop(m):
            return "" if m.group(2) not in known else m.group(0)
        t = re.sub(r'<attr name="(android:(\w+))"[^>]*/>', drop, t)
        t = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>',
                   lambda m: m.group(0) if m.group(1) in known else "", t)
    else:
        t = t.replace('"@id/', '"@+id/')
        if "android:" in t:
            t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", t)
    if t != o:
        open(path, "w", encoding="utf-8").write(t)


def read_symbols(path):
    syms = {}
    for line in open(path):
        p = line.split(" ", 3)
        if len(p) == 4:
            syms[(p[1], p[2])] = (p[0], p[3].strip())
    return syms


def write_library_r(aars, final):
    done = set()
    for a in aars:
        pkg = a["package"]
        rtxt = os.path.join(a["dir"], "R.txt")
        if pkg in done or pkg in OWN_R or pkg == PACKAGE or not os.path.isfile(rtxt):
            continue
        done.add(pkg)
        by_type = {}
        for (typ, name), (jtype, _) in read_symbols(rtxt).items():
            if (typ, name) not in final:
                continue
            by_type.setdefault(typ, []).append((jtype, name, final[(typ, name)][1]))
        lines = ["package %s;" % pkg, "", "public final class R {"]
        for typ in sorted(by_type):
            lines.append("    public static final class %s {" % typ)
            for jtype, name, value in sorted(by_type[typ], key=lambda x: x[1]):
                lines.append("        public static final %s %s = %s;" % (jtype, name, value))
            lines.append("    }")
        lines.append("}")
        d = os.path.join(gen, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")


# Debian's aapt v1 always gives attr the first type id (0x7f01), while the project's
# androidx/recyclerview/R.java holds attr ids of type 0x7f04 (anim here). public.xml pins the attr
# entries under 0x7f01; this swaps the two type ids in the table, the compiled XML and the symbols.
SWAP = {1: 4, 4: 1}


def swap_id(v):
    if v >> 24 == 0x7F and (v >> 16) & 0xFF in SWAP:
        return (v & 0xFF00FFFF) | (SWAP[(v >> 16) & 0xFF] << 16)
    return v


def swap_value(b, off):
    # Res_value: size(2) res0(1) dataType(1) data(4); references and attributes carry ids.
    if b[off + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into("<I", b, off + 4, swap_id(struct.unpack_from("<I", b, off + 4)[0]))


def swap_table(b):
    pos = struct.unpack_from("<H", b, 2)[0]
    while pos < len(b):
        typ, hsize, size = struct.unpack_from("<HHI", b, pos)
        if typ == 0x0200:
            type_strings = pos + struct.unpack_from("<I", b, pos + 268)[0]
            offsets = type_strings + struct.unpack_from("<H", b, type_strings + 2)[0]
            a, c = struct.unpack_from("<I", b, offsets)[0], struct.unpack_from("<I", b, offsets + 12)[0]
            struct.pack_into("<I", b, offsets, c)
            struct.pack_into("<I", b, offsets + 12, a)
            sub = pos + hsize
            while sub < pos + size:
                styp, shsize, ssize = struct.unpack_from("<HHI", b, sub)
                if styp == 0x0202 and b[sub + 8] in SWAP:
                    b[sub + 8] = SWAP[b[sub + 8]]
                elif styp == 0x0201:
                    if b[sub + 8] in SWAP:
                        b[sub + 8] = SWAP[b[sub + 8]]
                    count, start = struct.unpack_from("<II", b, sub + 12)
                    for i in range(count):
                        eo = struct.unpack_from("<I", b, sub + shsize + 4 * i)[0]
                        if eo == 0xFFFFFFFF:
                            continue
                        e = sub + start + eo
                        esize, eflags = struct.unpack_from("<HH", b, e)
                        if eflags & 1:
                            struct.pack_into("<I", b, e + 8, swap_id(struct.unpack_from("<I", b, e + 8)[0]))
                            n = struct.unpack_from("<I", b, e + 12)[0]
                            m = e + esize
                            for _ in range(n):
                                struct.pack_into("<I", b, m, swap_id(struct.unpack_from("<I", b, m)[0]))
                                swap_value(b, m + 4)
                                m += 12
                        else:
                            swap_value(b, e + esize)
                sub += ssize
        pos += size


def swap_xml(b):
    pos = struct.unpack_from("<H", b, 2)[0]
    while pos < len(b):
        typ, hsize, size = struct.unpack_from("<HHI", b, pos)
        if typ == 0x0180:
            for o in range(pos + hsize, pos + size, 4):
                struct.pack_into("<I", b, o, swap_id(struct.unpack_from("<I", b, o)[0]))
        elif typ == 0x0102:
            start, asize, count = struct.unpack_from("<HHH", b, pos + hsize + 8)
            for i in range(count):
                swap_value(b, pos + hsize + start + i * asize + 12)
        elif typ == 0x0104:
            swap_value(b, pos + hsize + 4)
        pos += size


def swap_apk(apk):
    tmp = apk + ".tmp"
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = bytearray(zin.read(info))
            if info.filename == "resources.arsc":
                swap_table(data)
            elif info.filename.endswith(".xml"):
                swap_xml(data)
            zout.writestr(info, bytes(data))
    os.replace(tmp, apk)


def swap_text(path):
    t = open(path).read()
    t = re.sub(r"0x7f0([14])([0-9a-f]{4})", lambda m: "0x7f0%d%s" % (SWAP[int(m.group(1))], m.group(2)), t)
    open(path, "w").write(t)


def main():
    aars = read_aars()
    st = stamp(aars)
    stamp_file = os.path.join(work, "stamp")
    if os.path.isfile(stamp_file) and open(stamp_file).read() == st \
            and os.path.isdir(os.path.join(target, "classes", "androidx")):
        return
    for d in (os.path.join(work, "res"), gen):
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    os.makedirs(work, exist_ok=True)
    known = framework_attrs()
    unpack(aars)
    manifest = merge_manifests(aars, known)
    res_dirs = copy_res([a for a in aars if a["scope"] != "test"], known)
    api = re.search(r"sdkVersion:'(\d+)'",
                    subprocess.run(["aapt", "dump", "badging", FRAMEWORK], capture_output=True, text=True).stdout).group(1)
    apk = os.path.join(work, "resources.ap_")
    syms = os.path.join(work, "symbols")
    os.makedirs(syms, exist_ok=True)
    assets = os.path.join(work, "assets")
    shutil.rmtree(assets, ignore_errors=True)
    if os.path.isdir(assets_app):
        shutil.copytree(assets_app, assets)
    else:
        os.makedirs(assets)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--max-res-version", api, "-M", manifest, "-I", FRAMEWORK, "-A", assets,
           "-F", apk, "-J", gen, "--output-text-symbols", syms]
    for d in res_dirs:
        cmd += ["-S", d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(1)
    swap_apk(apk)
    swap_text(os.path.join(syms, "R.txt"))
    swap_text(os.path.join(gen, *PACKAGE.split("."), "R.java"))
    write_library_r(aars, read_symbols(os.path.join(syms, "R.txt")))
    props = os.path.join(target, "test-classes/com/android/tools")
    os.makedirs(props, exist_ok=True)
    open(os.path.join(props, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n"
        "android_custom_package=%s\n" % (manifest, assets, apk, PACKAGE))
    open(stamp_file, "w").write(st)


main()
