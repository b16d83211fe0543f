#!/usr/bin/env python3
"""Packages the app's resources with Debian's aapt, as the build's generate-sources step.

- The library res folders (unpacked by build/aars) are copied and rewritten where this aapt
  (Android 10) rejects newer resource syntax.
- src/main/res is copied with values/public.xml and values/ids.xml made from R.java, so that
  every resource keeps the id that src/main/java/ua/alrarel/pm/R.java gives it.
- aapt writes target/resources.ap_ and the R classes of the library packages; the app's own R
  stays src/main/java/ua/alrarel/pm/R.java.

Use: resources.py ROOT TARGET   (ROOT: the repository, TARGET: the app module's target folder)
"""
import glob, os, re, shutil, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
FILE_TYPES = {'anim', 'animator', 'drawable', 'font', 'layout', 'menu', 'mipmap', 'navigation',
              'raw', 'xml', 'color'}


def rewrite_library(src, dst):
    shutil.copytree(src, dst)
    for path in glob.glob(os.path.join(dst, '**', '*.xml'), recursive=True):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', new)
        new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
        if os.path.basename(os.path.dirname(path)).startswith('layout'):
            new = new.replace('"@id/', '"@+id/')
        new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_attrs, new, flags=re.S)
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def dedupe_attrs(match):
    seen, out = set(), []
    for part in re.split(r'(<attr\b[^>]*?(?:/>|>.*?</attr>))', match.group(0), flags=re.S):
        name = re.match(r'<attr\b[^>]*name="([^"]+)"', part)
        if name:
            if name.group(1) in seen:
                continue
            seen.add(name.group(1))
        out.append(part)
    return ''.join(out)


def r_java_ids(r_java):
    ids, kind = [], None
    for line in open(r_java, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.match(r'\s*public static int (\w+) = (0x[0-9a-fA-F]+);', line)
        if m and kind:
            ids.append((kind, m.group(1), m.group(2)))
    return ids


def defined_resources(res):
    """{(type, name as R.java spells it): name as res spells it} of every resource that res defines."""
    found = {}
    for folder in os.listdir(res):
        kind = folder.split('-')[0]
        for path in glob.glob(os.path.join(res, folder, '*')):
            name = os.path.basename(path).split('.')[0]
            if kind == 'values':
                text = open(path, encoding='utf-8').read()
                for tag, attrs in re.findall(r'<(\w[\w-]*)\s+([^>]*?)/?>', text):
                    m = re.search(r'\bname="([^"]+)"', attrs)
                    if not m or tag in ('public', 'attr', 'enum', 'flag'):
                        continue
                    t = re.search(r'\btype="([^"]+)"', attrs)
                    typ = t.group(1) if tag == 'item' and t else {'string-array': 'array',
                          'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
                    found[(typ, m.group(1).replace('.', '_'))] = m.group(1)
            elif kind in FILE_TYPES:
                found[(kind, name)] = name
    return found


def move_navigation_to_xml(app_res):
    """This aapt knows no navigation type: the graphs go in as xml resources, which NavInflater
    reads the same way, and @navigation/ references become @xml/. R.navigation's ids are then not
    the graphs' ids; the code refers to the graphs only from layouts."""
    nav = os.path.join(app_res, 'navigation')
    if not os.path.isdir(nav):
        return
    os.makedirs(os.path.join(app_res, 'xml'), exist_ok=True)
    for name in os.listdir(nav):
        shutil.move(os.path.join(nav, name), os.path.join(app_res, 'xml', name))
    os.rmdir(nav)
    for path in glob.glob(os.path.join(app_res, '*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        if '@navigation/' in text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text.replace('@navigation/', '@xml/'))


def main(root, target):
    res_out = os.path.join(target, 'res-merged')
    shutil.rmtree(res_out, ignore_errors=True)
    os.makedirs(res_out)
    app_res = os.path.join(res_out, 'app')
    src_res = os.path.join(root, 'src', 'main', 'res')
    if os.path.isdir(src_res):
        shutil.copytree(src_res, app_res)
    os.makedirs(os.path.join(app_res, 'values'), exist_ok=True)
    move_navigation_to_xml(app_res)

    defined = defined_resources(app_res)
    ids = r_java_ids(os.path.join(root, 'src/main/java/ua/alrarel/pm/R.java'))
    public = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    id_items = list(public)
    for kind, name, value in ids:
        if kind == 'id':
            id_items.append(f'  <item type="id" name="{name}"/>')
        elif (kind, name) not in defined:
            continue
        public.append(f'  <public type="{kind}" name="{defined.get((kind, name), name)}" id="{value}"/>')
    for lines, file in ((public, 'public.xml'), (id_items, 'ids_from_r.xml')):
        with open(os.path.join(app_res, 'values', file), 'w', encoding='utf-8') as f:
            f.write('\n'.join(lines + ['</resources>', '']))

    libs = sorted(glob.glob(os.path.join(root, 'build/aars/target/aar-res/*/')))
    lib_args, packages = [], []
    for lib in libs:
        manifest = os.path.join(lib, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        if os.path.isdir(os.path.join(lib, 'res')) and os.listdir(os.path.join(lib, 'res')):
            dst = os.path.join(res_out, os.path.basename(lib.rstrip('/')))
            rewrite_library(os.path.join(lib, 'res'), dst)
            lib_args += ['-S', dst]

    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(root, 'src/main/AndroidManifest.xml'), '-S', app_res, *lib_args,
           '-I', FRAMEWORK, '-F', os.path.join(target, 'resources.ap_'), '-J', gen]
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)
    os.remove(os.path.join(gen, 'ua/alrarel/pm/R.java'))

    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_resource_apk=target/resources.ap_\n'
                f'android_merged_manifest={os.path.join(root, "src/main/AndroidManifest.xml")}\n'
                'android_custom_package=ua.alrarel.pm\n')


if __name__ == '__main__':
    main(os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2]))
