#!/usr/bin/env python3
"""Puts the platform attrs newer than aapt's API 29 framework back into the styleables of the
generated R classes (libraries read them, e.g. androidx.core's ColorStateListItem_android_lStar),
with their ids from android-all's android.R.attr, each styleable kept sorted by id as aapt sorts it.
Usage: rfix.py <generated R dir> <android-all jar> <.newattrs files...>"""
import os, re, subprocess, sys
gen, jar, lists = sys.argv[1], sys.argv[2], sys.argv[3:]
wanted = {}
for f in lists:
    for line in open(f):
        st, a = line.split()
        wanted.setdefault(st, set()).add(a)
if not wanted:
    sys.exit(0)
ids = {n: int(v) for n, v in re.findall(r'public static final int (\w+) = (-?\d+);', subprocess.run(
    ['javap', '-constants', '-cp', jar, 'android.R$attr'], capture_output=True, text=True).stdout)}
block = re.compile(r'(public static final int\[\] (' + '|'.join(map(re.escape, sorted(wanted))) + r') = \{)([^}]*)(\};)((?:\s*(?:/\*\*.*?\*/\s*)?(?:@Deprecated\s*)?public static final int \2_\w+ = \d+;)*)', re.S)
def fix(m):
    st = m.group(2)
    add = [a for a in sorted(wanted.get(st, ())) if a in ids]
    if not add:
        return m.group(0)
    old = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(3))]
    fields = dict((int(i), n) for n, i in re.findall(r'public static final int ' + st + r'_(\w+) = (\d+);', m.group(5)))
    entries = [(v, fields.get(i)) for i, v in enumerate(old)] + [(ids[a], 'android_' + a) for a in add]
    entries.sort(key=lambda e: e[0] & 0xffffffff)
    index = {n: i for i, (v, n) in enumerate(entries) if n}
    tail = re.sub(r'(public static final int ' + st + r'_(\w+) = )\d+;', lambda f: f.group(1) + str(index[f.group(2)]) + ';', m.group(5))
    tail += ''.join('\n        public static final int %s_android_%s = %d;' % (st, a, index['android_' + a]) for a in add)
    return m.group(1) + '\n            ' + ', '.join('0x%08x' % (v & 0xffffffff) for v, n in entries) + '\n        ' + m.group(4) + tail
for d, _, fs in os.walk(gen):
    for f in fs:
        if f == 'R.java':
            p = os.path.join(d, f)
            s = open(p, encoding='utf-8').read()
            t = block.sub(fix, s)
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)
