#!/usr/bin/env python3
"""Android build steps for Maven (see README).

  all OUT   unpack AARs, run aapt into OUT/generated-sources/r, copy the listed sources to OUT/src-list
  res OUT   only aapt: R into OUT/generated-sources/r (AARs must already be unpacked under target/)
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FW = '/usr/share/android-framework-res/framework-res.apk'
T = 'target'
RES_TYPES_SKIP = {'styleable'}


def unpack_aars():
    classes, test_classes = f'{T}/aar-classes', f'{T}/aar-test-classes'
    for scope, dest in (('compile', classes), ('provided', classes), ('runtime', classes), ('test', test_classes)):
        for aar in sorted(glob.glob(f'{T}/aar-files/{scope}/*.aar')):
            name = os.path.basename(aar)[:-4]
            d = f'{T}/aar/{name}'
            stamp = f'{d}/.unpacked'
            if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
                continue
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            for jar in [f'{d}/classes.jar'] + glob.glob(f'{d}/libs/*.jar'):
                if not os.path.exists(jar):
                    continue
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.endswith('/') or n.startswith('META-INF/MANIFEST') or n.endswith('module-info.class') \
                                or n.startswith('META-INF/versions/'):
                            continue
                        z.extract(n, dest)
            fix_res(d)
            open(stamp, 'w').close()
    for src, dst in ((classes, f'{T}/classes'), (test_classes, f'{T}/test-classes')):
        if os.path.isdir(src):
            shutil.copytree(src, dst, dirs_exist_ok=True)


def fix_res(d):
    """Makes an AAR's res readable by Debian's aapt 1."""
    res = f'{d}/res'
    if not os.path.isdir(res):
        return
    for sub in os.listdir(res):
        m = re.search(r'-v(\d+)', sub)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(f'{res}/{sub}')
    for f in glob.glob(f'{res}/values*/*.xml'):
        s = open(f, encoding='utf-8').read()
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        t = re.sub(r'<attr ([^>]*?)\s*format="[^"]*"([^>]*name="android:[^"]+")', r'<attr \1\2', t)
        t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)


def aar_dirs():
    return [d for d in sorted(glob.glob(f'{T}/aar/*')) if os.path.isdir(d)]


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def rtxt(d):
    """(type, name) pairs from an AAR's R.txt."""
    f = f'{d}/R.txt'
    if not os.path.exists(f):
        return []
    out = []
    for line in open(f, encoding='utf-8'):
        p = line.split()
        if len(p) >= 3 and p[1] not in RES_TYPES_SKIP:
            out.append((p[1], p[2]))
    return out


def app_types(res):
    """Resource types the app's own res defines, each with one name."""
    types = {}
    for sub in sorted(os.listdir(res)) if os.path.isdir(res) else []:
        base = sub.split('-')[0]
        if base == 'values':
            for f in sorted(glob.glob(f'{res}/{sub}/*.xml')):
                s = open(f, encoding='utf-8').read()
                for tag, typ, name in re.findall(r'<(\w[\w-]*)(?:\s+type="(\w+)")?\s+name="([^"]+)"', s):
                    if tag in ('public', 'declare-styleable', 'resources', 'java-symbol', 'enum', 'flag', 'skip'):
                        continue
                    t = typ or {'string-array': 'array', 'integer-array': 'array', 'item': None}.get(tag, tag)
                    if t and ':' not in name:
                        types.setdefault(t, name.replace('.', '_'))
        else:
            for f in sorted(os.listdir(f'{res}/{sub}')):
                types.setdefault(base, f.split('.')[0])
    return types


def anchors(res, dirs):
    """aapt 1 needs every type pinned at a byte other than 0x01 once the app pins attr elsewhere."""
    pinned = {}
    pub = f'{res}/values/public.xml'
    if os.path.exists(pub):
        for t, i in re.findall(r'<public type="(\w+)" name="[^"]+" id="0x7f(..)', open(pub).read()):
            pinned[t] = int(i, 16)
    names = {}
    for d in [res] + [f'{d}/res' for d in dirs]:
        for t, n in app_types(d).items():
            names.setdefault(t, n)
    used = set(pinned.values()) | {1}
    out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    nxt = 2
    for t in sorted(names):
        if t in pinned:
            continue
        while nxt in used:
            nxt += 1
        used.add(nxt)
        out.append(f'  <public type="{t}" name="{names[t]}" id="0x7f{nxt:02x}0000"/>')
    out.append('</resources>')
    ids = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    ids += sorted({f'  <item type="id" name="{n}"/>' for d in dirs for t, n in rtxt(d) if t == 'id'})
    ids.append('</resources>')
    a = f'{T}/res-anchors/values'
    os.makedirs(a, exist_ok=True)
    open(f'{a}/public.xml', 'w').write('\n'.join(out) + '\n')
    open(f'{a}/ids.xml', 'w').write('\n'.join(ids) + '\n')


def run_aapt(out):
    res = 'src/main/res'
    dirs = aar_dirs()
    anchors(res, dirs)
    rdir = f'{out}/generated-sources/r'
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    pkgs = []
    for d in dirs:
        if os.path.exists(f'{d}/R.txt') and os.path.getsize(f'{d}/R.txt') and os.path.isdir(f'{d}/res'):
            p = package_of(f'{d}/AndroidManifest.xml')
            if p and p not in pkgs:
                pkgs.append(p)
    pkgs += [l.strip() for l in open('src/build/r-packages.txt') if l.strip() and not l.startswith('#')]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-S', res, '-S', f'{T}/res-anchors']
    for d in dirs:
        if os.path.isdir(f'{d}/res'):
            cmd += ['-S', f'{d}/res']
    cmd += ['-I', FW, '-J', rdir, '--extra-packages', ':'.join(pkgs), '-F', f'{out}/resources.ap_']
    subprocess.run(cmd, check=True)
    # R.java without its javadoc: a fraction of the size, much faster to compile
    for f in glob.glob(f'{rdir}/**/R.java', recursive=True):
        s = open(f, encoding='utf-8').read()
        open(f, 'w', encoding='utf-8').write(re.sub(r'/\*\*.*?\*/', '', s, flags=re.S))


def copy_sources(out):
    dst = f'{out}/src-list'
    shutil.rmtree(dst, ignore_errors=True)
    for line in open('build-sources.txt', encoding='utf-8'):
        p = line.strip()
        if not p or p.startswith('#'):
            continue
        os.makedirs(os.path.dirname(f'{dst}/{p}'), exist_ok=True)
        shutil.copy2(p, f'{dst}/{p}')


if __name__ == '__main__':
    mode, out = sys.argv[1], sys.argv[2]
    if mode == 'all':
        unpack_aars()
        run_aapt(out)
        copy_sources(out)
    elif mode == 'res':
        run_aapt(out)
    elif mode == 'src':
        copy_sources(out)
