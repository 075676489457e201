#!/usr/bin/env python3
"""Copies an AAR's res/ for Debian's aapt (aapt1, API 29 framework): leaves out folders for newer
platforms, writes aapt2-only <id>/<macro> tags the aapt1 way and drops attrs repeated in a styleable
and lists the newer platform attrs that styleables name (<dst>.newattrs)."""
import os, re, shutil, subprocess, sys
src, dst = sys.argv[1], sys.argv[2]
fw = set(re.findall(r'android:attr/(\w+)', subprocess.run(
    ['aapt', 'd', 'resources', '/usr/share/android-framework-res/framework-res.apk'],
    capture_output=True, text=True).stdout))
macros = {}
for d in os.listdir(src):
    if d.startswith('values'):
        for f in os.listdir(os.path.join(src, d)):
            for n, v in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(os.path.join(src, d, f), encoding='utf-8').read(), re.S):
                macros[n] = v.strip()
def unmacro(x):
    for _ in range(5):
        x = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), x)
    return x
for d in sorted(os.listdir(src)):
    m = re.search(r'-v(\d+)', d)
    if m and int(m.group(1)) > 29:
        continue
    os.makedirs(os.path.join(dst, d), exist_ok=True)
    for f in os.listdir(os.path.join(src, d)):
        s, t = os.path.join(src, d, f), os.path.join(dst, d, f)
        if not f.endswith('.xml'):
            shutil.copy(s, t)
            continue
        x = unmacro(open(s, encoding='utf-8').read())
        if not d.startswith('values'):
            x = x.replace('"@id/', '"@+id/')
            open(t, 'w', encoding='utf-8').write(x)
            continue
        x = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)
        x = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', x)
        x = re.sub(r'<macro [^>]*>.*?</macro>', '', x, flags=re.S)
        x = re.sub(r'<macro [^>]*/>', '', x)
        x = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', x)
        # Platform attributes newer than the API 29 framework: dropped here, put back into the
        # styleables of R by rfix.py with their ids from android-all.
        with open(dst + '.newattrs', 'a') as na:
            for st, body in re.findall(r'<declare-styleable name="([^"]+)"[^>]*>(.*?)</declare-styleable>', x, re.S):
                for a in re.findall(r'<attr name="android:(\w+)"', body):
                    if a not in fw:
                        na.write(st.replace('.', '_') + ' ' + a + '\n')
        x = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in fw else '', x)
        x = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: m.group(0) if m.group(1) in fw else '', x)
        def dedupe(m):
            seen = set()
            def one(a):
                n = a.group(1)
                if n in seen:
                    return ''
                seen.add(n)
                return a.group(0)
            y = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', m.group(0))
            return re.sub(r'<attr name="([^"]+)"(?:\s*/>|[^/]*?>.*?</attr>)', one, y, flags=re.S)
        x = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, x, flags=re.S)
        open(t, 'w', encoding='utf-8').write(x)
