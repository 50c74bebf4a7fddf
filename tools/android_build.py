#!/usr/bin/env python3
"""Does for the Maven build what the Android Gradle plugin would do, before compilation.

1. Lays out the included sources: target/included-sources mirrors src/main/java by symbolic links,
   less the files that match a pattern of pom.xml's build.excluded (`*` matches any run of characters;
   a pattern starting with `!` takes matching files back in).
2. Unpacks each AAR that Maven resolved (target/aar-main.txt, target/aar-test.txt): its classes.jar and
   libs/*.jar go into target/classes (test-only AARs into target/test-classes), its res/ is mended where
   Debian's aapt 1 can't read the aapt2-era form.
3. Runs aapt once over src/main/res and every AAR's res/ (and all their assets), in one id space: the app's R
   (com.foxtrotco.android) and small R classes for every other package that imports R (the code's own
   and the libraries'), whose nested classes extend the app R's; and target/resources.ap_.
   Framework resources newer than Debian's framework-res.apk get a small overlay package.
4. Writes com/android/tools/test_config.properties for Robolectric.

Arguments: the local Maven repository, then the excluded patterns (one argument, split on whitespace).
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.foxtrotco.android'
# packages of the project's own code that import an R of their own
CODE_PACKAGES = ['com.dranebex.ui', 'com.welvilor.foxtrot']
ANDROID_ALL = 'org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar'


def lay_out_sources(excluded):
    out = os.path.join(TARGET, 'included-sources')
    shutil.rmtree(out, ignore_errors=True)
    for dirpath, _, files in os.walk(SRC):
        for name in files:
            if not name.endswith(('.java', '.kt')):
                continue
            path = os.path.join(dirpath, name)
            rel = os.path.relpath(path, SRC)
            if any(fnmatch.fnmatchcase(rel, p) for p in excluded if not p.startswith('!')) \
                    and not any(fnmatch.fnmatchcase(rel, p[1:]) for p in excluded if p.startswith('!')):
                continue
            link = os.path.join(out, rel)
            os.makedirs(os.path.dirname(link), exist_ok=True)
            os.symlink(path, link)


def read_list(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def mend_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def mend_res(res):
    """Rewrites an unpacked AAR's res/ into the form aapt 1 reads."""
    macros = {}
    for dirpath, _, files in os.walk(res):
        for name in files:
            if name.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
                text = open(os.path.join(dirpath, name), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for dirpath, _, files in os.walk(res):
        values = os.path.basename(dirpath).startswith('values')
        for name in files:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(dirpath, name)
            text = open(path, encoding='utf-8').read()
            new = text
            if macros:
                new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
                for _ in range(3):
                    new = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
            if values:
                new = mend_values(new)
            else:
                new = re.sub(r'"@id/', '"@+id/', new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def unpack(aar, classes_dir):
    """Unpacks one AAR (once) and copies its classes; returns (res dir or None, manifest package)."""
    name = os.path.basename(aar)[:-len('.aar')]
    out = os.path.join(TARGET, 'aar', name)
    done = os.path.join(out, '.unpacked')
    if not os.path.exists(done):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        if os.path.isdir(os.path.join(out, 'res')):
            mend_res(os.path.join(out, 'res'))
        open(done, 'w').close()
    marker = os.path.join(out, '.copied-' + os.path.basename(classes_dir))
    if not os.path.exists(marker) or not os.path.isdir(classes_dir):
        jars = [os.path.join(out, 'classes.jar')]
        libs = os.path.join(out, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir)
        open(marker, 'w').close()
    manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    res = os.path.join(out, 'res')
    return (res if os.path.isdir(res) and os.listdir(res) else None), package


def framework_names():
    cache = os.path.join(TARGET, 'aar', 'framework-names.txt')
    if not os.path.exists(cache):
        dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r'android:(\w+/\w+):', dump)))
        os.makedirs(os.path.dirname(cache), exist_ok=True)
        open(cache, 'w').write('\n'.join(names))
    return set(open(cache).read().split())


def referenced_framework_names(res_dirs):
    found = set()
    patterns = [
        (re.compile(r'@android:(\w+)/(\w+)'), None),
        (re.compile(r'\?android:attr/(\w+)'), 'attr'),
        (re.compile(r'\?android:(\w+)(?![/\w])'), 'attr'),
        (re.compile(r'<item name="android:(\w+)"'), 'attr'),
        (re.compile(r'<attr name="android:(\w+)"'), 'attr'),
        (re.compile(r'\sandroid:(\w+)='), 'attr'),
    ]
    for res in res_dirs:
        for dirpath, _, files in os.walk(res):
            for name in files:
                if not name.endswith('.xml'):
                    continue
                text = open(os.path.join(dirpath, name), encoding='utf-8').read()
                for regex, kind in patterns:
                    for m in regex.finditer(text):
                        if kind is None:
                            found.add(m.group(1) + '/' + m.group(2))
                        else:
                            found.add(kind + '/' + m.group(1))
    return found


def android_ids(repo, kind):
    jar = os.path.join(repo, ANDROID_ALL)
    out = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$' + kind],
                         capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', out)}


def overlay(repo, res_dirs):
    """Builds an `android` package holding framework names newer than framework-res.apk, or None."""
    missing = sorted(referenced_framework_names(res_dirs) - framework_names())
    declared = []
    ids = {}
    for item in missing:
        kind, name = item.split('/')
        if kind not in ids:
            ids[kind] = android_ids(repo, kind)
        if name in ids[kind]:
            declared.append((kind, name, ids[kind][name]))
    if not declared:
        return None
    base = os.path.join(TARGET, 'framework-overlay')
    apk = os.path.join(base, 'overlay.apk')
    key = '\n'.join('%s/%s/%d' % d for d in declared)
    keyfile = os.path.join(base, 'names.txt')
    if os.path.exists(apk) and os.path.exists(keyfile) and open(keyfile).read() == key:
        return apk
    shutil.rmtree(base, ignore_errors=True)
    values = os.path.join(base, 'res', 'values')
    os.makedirs(values)
    defs, public = [], []
    for kind, name, rid in declared:
        public.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, rid & 0xffffffff))
        if kind == 'attr':
            defs.append('  <attr name="%s" format="reference|string|integer|float|boolean|color|dimension|fraction"/>' % name)
        elif kind == 'color':
            defs.append('  <color name="%s">#ff000000</color>' % name)
        elif kind == 'dimen':
            defs.append('  <dimen name="%s">0dp</dimen>' % name)
        elif kind == 'string':
            defs.append('  <string name="%s">%s</string>' % (name, name))
        else:
            defs.append('  <item type="%s" name="%s"/>' % (kind, name))
    open(os.path.join(values, 'values.xml'), 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(defs))
    open(os.path.join(values, 'public.xml'), 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(public))
    manifest = os.path.join(base, 'AndroidManifest.xml')
    open(manifest, 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', manifest, '-S', os.path.join(base, 'res'),
                    '-I', FRAMEWORK, '-F', apk], check=True)
    open(keyfile, 'w').write(key)
    return apk


def merged_assets(dirs):
    """The app's assets and the libraries' (e.g. ThreeTen's time-zone data) in one folder, or None."""
    dirs = [d for d in dirs if os.path.isdir(d) and os.listdir(d)]
    if not dirs:
        return None
    out = os.path.join(TARGET, 'merged-assets')
    shutil.rmtree(out, ignore_errors=True)
    for d in reversed(dirs):
        shutil.copytree(d, out, dirs_exist_ok=True)
    return out


def small_r(package, nested, out_root):
    path = os.path.join(out_root, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    body = ''.join('    public static class %s extends %s.R.%s {}\n' % (n, APP_PACKAGE, n) for n in nested)
    open(path, 'w').write('/* Made by tools/android_build.py: the ids of %s.R, in one id space. */\n'
                          'package %s;\n\npublic final class R {\n%s}\n' % (APP_PACKAGE, package, body))


def build_resources(repo):
    main = read_list('aar-main.txt')
    test_only = [a for a in read_list('aar-test.txt') if a not in main]
    res_dirs, packages, test_packages = [], [], []
    for aars, classes, pkgs in ((main, 'classes', packages), (test_only, 'test-classes', test_packages)):
        for aar in aars:
            res, package = unpack(aar, os.path.join(TARGET, classes))
            if res:
                res_dirs.append(res)
                pkgs.append(package)
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    test_gen = os.path.join(TARGET, 'generated-test-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    shutil.rmtree(test_gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(test_gen)
    app_res = [APP_RES] if os.path.isdir(APP_RES) else []
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST]
    for res in app_res + res_dirs:
        cmd += ['-S', res]
    cmd += ['-I', FRAMEWORK]
    extra = overlay(repo, app_res + res_dirs)
    if extra:
        cmd += ['-I', extra]
    assets = merged_assets([ASSETS] + [os.path.join(TARGET, 'aar', os.path.basename(a)[:-len('.aar')], 'assets')
                                       for a in main + test_only])
    if assets:
        cmd += ['-A', assets]
    cmd += ['-J', gen, '-F', os.path.join(TARGET, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    errors = [l for l in result.stderr.splitlines() if 'Package not found for resource #0101' not in l]
    if result.returncode != 0:
        sys.stderr.write('\n'.join(errors) + '\n')
        sys.exit('aapt failed')
    app_r = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    text = open(app_r).read().replace('public static final class', 'public static class')
    open(app_r, 'w').write(text)
    nested = re.findall(r'public static class (\w+) \{', text)
    for package in sorted(set(CODE_PACKAGES + packages) - {APP_PACKAGE}):
        small_r(package, nested, gen)
    for package in sorted(set(test_packages) - set(packages) - {APP_PACKAGE}):
        small_r(package, nested, test_gen)


def test_config():
    path = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                          % (MANIFEST, os.path.join(TARGET, 'resources.ap_'), APP_PACKAGE))


def main():
    repo = sys.argv[1]
    excluded = sys.argv[2].split() if len(sys.argv) > 2 else []
    lay_out_sources(excluded)
    build_resources(repo)
    test_config()


if __name__ == '__main__':
    main()
