#!/usr/bin/env python3
"""Compute a Gradle-like (highest version wins) flat closure of Maven/Google-style
Android dependencies and print <dependency> entries with the right <type> and a
wildcard exclusion, so Maven resolves exactly that list.

usage: flatdeps.py [--skip G:A] G:A:V [G:A:V ...] > deps.xml   (POMs fetched with mvn into ~/.m2)
       --skip G:A   leave that artifact (and what only it brings) out
Like Gradle: the highest requested version wins (compile and runtime scopes, not optional);
artifacts released together (ALIGNED_* below) get one version; a KMP root artifact (G:A beside G:A-android or G:A-jvm) is dropped, since its
own file holds only common metadata (the -android/-jvm one holds the classes).
The <type> comes from the artifact's own POM <packaging>, not from the referencing POM
(androidx POMs often name an AAR without <type>aar</type>, which Maven then fails on).
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"

def pom_path(g, a, v):
    return os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.pom")

def fetch(coords):
    """Download the POMs of coords [(g,a,v)] in one mvn call (type pom, no transitives)."""
    coords = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not coords:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in coords)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>x</groupId><artifactId>x</artifactId><version>1</version>'
                    f'<dependencies>{deps}</dependencies></project>')
        # a POM that is not served makes this call fail; main() sees it as still missing
        subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"),
                        "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve"],
                       stdout=sys.stderr, stderr=sys.stderr)

def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            q = (m.group(1).lower() if m else p)
            rank = {"dev": 0, "alpha": 1, "a": 1, "beta": 2, "b": 2, "rc": 3, "cr": 3}.get(q, 4)
            out.append((1 if rank < 4 else 3, rank, int(m.group(2)) if m and m.group(2) else 0))
    return out

def clean_version(v):
    v = v.strip()
    m = re.match(r"^[\[(]([^,\])]*)", v)   # [2.1.0,2.1.0] or [1.0,) -> lower bound
    return m.group(1) if m else v

_cache = {}
def load(g, a, v):
    key = (g, a, v)
    if key in _cache:
        return _cache[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None
    root = ET.parse(p).getroot()
    t = lambda e, n: (e.find(NS + n).text.strip() if e.find(NS + n) is not None and e.find(NS + n).text else None)
    props, mgmt = {}, {}
    par = root.find(NS + "parent")
    if par is not None:
        pg, pa, pv = t(par, "groupId"), t(par, "artifactId"), t(par, "version")
        if not os.path.exists(pom_path(pg, pa, pv)):
            fetch([(pg, pa, pv)])
        pinfo = load(pg, pa, pv)
        if pinfo:
            props.update(pinfo["props"]); mgmt.update(pinfo["mgmt"])
    props.update({"project.version": v, "version": v, "project.groupId": g, "pom.version": v})
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    dm = root.find(NS + "dependencyManagement/" + NS + "dependencies")
    if dm is not None:
        for d in dm:
            mgmt[(sub(t(d, "groupId")), sub(t(d, "artifactId")))] = sub(t(d, "version"))
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de:
            scope = t(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or (t(d, "optional") or "") == "true":
                continue
            dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
            dv = sub(t(d, "version")) or mgmt.get((dg, da))
            if not dv:
                print(f"warning: no version for {dg}:{da} in {g}:{a}:{v}", file=sys.stderr); continue
            deps.append((dg, da, clean_version(dv), scope))
    info = {"packaging": t(root, "packaging") or "jar", "deps": deps, "props": props, "mgmt": mgmt}
    _cache[key] = info
    return info

# artifacts that are released together and must share one version (Gradle gets this from
# the constraints in the .module files, which Maven never reads)
ALIGNED_GROUPS = {"androidx.lifecycle", "androidx.room", "androidx.sqlite", "androidx.datastore",
                  "androidx.activity", "androidx.fragment", "androidx.navigation", "androidx.savedstate",
                  "androidx.arch.core", "androidx.appcompat", "androidx.emoji2", "androidx.work",
                  "androidx.paging", "androidx.compose.runtime", "androidx.compose.ui",
                  "androidx.compose.foundation", "androidx.compose.animation"}
ALIGNED_PREFIXES = ("org.jetbrains.kotlinx:kotlinx-coroutines-", "org.jetbrains.kotlinx:kotlinx-serialization-",
                    "org.jetbrains.kotlin:kotlin-stdlib")
ALIGNED_SETS = ({"androidx.core:core", "androidx.core:core-ktx"},)

def align_key(g, a):
    ga = f"{g}:{a}"
    if g in ALIGNED_GROUPS:
        return g
    for pre in ALIGNED_PREFIXES:
        if ga.startswith(pre):
            return pre
    for i, s in enumerate(ALIGNED_SETS):
        if ga in s:
            return f"set{i}"
    return None

def main(argv):
    roots, skip, i = [], set(), 0
    while i < len(argv):
        if argv[i] == "--skip":
            skip.add(argv[i + 1]); i += 2; continue
        g, a, v = argv[i].split(":")[:3]; roots.append((g, a, v)); i += 1
    sel, unavailable = {}, set()
    for _ in range(50):
        reqs, scope_of, missing = {}, {}, []
        for g, a, v in roots:
            reqs.setdefault((g, a), set()).add(v); scope_of[(g, a)] = "compile"
        todo, seen = [(g, a) for g, a, _ in roots], set()
        while todo:
            ga = todo.pop()
            if ga in seen: continue
            seen.add(ga)
            v = sel.get(ga)
            if not v or (ga[0], ga[1], v) in unavailable:
                v = max(reqs[ga], key=vkey)
            info = load(ga[0], ga[1], v)
            if info is None:
                missing.append((ga[0], ga[1], v)); continue
            for dg, da, dv, sc in info["deps"]:
                if f"{dg}:{da}" in skip: continue
                reqs.setdefault((dg, da), set()).add(dv)
                eff = "compile" if (sc == "compile" and scope_of.get(ga) == "compile") else "runtime"
                if scope_of.get((dg, da)) != "compile":
                    scope_of[(dg, da)] = eff
                todo.append((dg, da))
        if missing:
            fetch(missing)
            gone = [c for c in missing if not os.path.exists(pom_path(*c))]
            for c in gone:
                if c[2] in reqs.get((c[0], c[1]), ()):   # asked for by a POM or by the user
                    sys.exit(f"no POM for {':'.join(c)}")
                unavailable.add(c)                       # only an alignment guess: drop it
                print(f"note: {':'.join(c)} not served; not aligning it", file=sys.stderr)
            continue
        new = {ga: max(vs, key=vkey) for ga, vs in reqs.items() if ga in seen}
        groups = {}
        for (g, a), v in new.items():
            k = align_key(g, a)
            if k: groups[k] = max(groups.get(k, v), v, key=vkey)
        for (g, a) in list(new):
            k = align_key(g, a)
            if k and (g, a, groups[k]) not in unavailable:
                new[(g, a)] = groups[k]
        if new == sel:
            break
        sel = new
    for (g, a), v in sorted(sel.items()):
        if (g, a + "-android") in sel or (g, a + "-jvm") in sel:
            print(f"    <!-- {g}:{a}:{v} KMP root, classes are in its -android/-jvm artifact -->"); continue
        info = load(g, a, v)
        pk = info["packaging"]
        if pk == "pom":
            print(f"    <!-- {g}:{a}:{v} is a pom (no artifact) -->"); continue
        typ = "<type>aar</type>" if pk == "aar" else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")

if __name__ == "__main__":
    main(sys.argv[1:])
