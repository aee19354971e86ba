"""Copies an AAR's res/ for Debian's aapt (v1), rewriting what v1 does not take:
<id name> in values, format= on android: attrs and repeated attrs inside a declare-styleable,
and @id/ forward references outside values."""
import os, re, shutil, sys
src, dst = sys.argv[1], sys.argv[2]
for root, _, files in os.walk(src):
    out = os.path.join(dst, os.path.relpath(root, src))
    os.makedirs(out, exist_ok=True)
    for f in files:
        p = os.path.join(root, f)
        if not f.endswith('.xml'):
            shutil.copy(p, out); continue
        t = open(p, encoding='utf-8').read()
        if os.path.basename(root).startswith('values'):
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            def styleable(m):
                seen = set(); body = []
                for a in re.findall(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', re.sub(r'<!--.*?-->', '', m.group(2), flags=re.S), re.S):
                    n = re.search(r'name="([^"]+)"', a).group(1)
                    if n in seen: continue
                    seen.add(n)
                    if n.startswith('android:'): a = re.sub(r'\s+format="[^"]*"', '', a)
                    body.append(a)
                return m.group(1) + '\n'.join(body) + m.group(3)
            t = re.sub(r'(<declare-styleable\b[^>]*(?<!/)>)(.*?)(</declare-styleable>)', styleable, t, flags=re.S)
        else:
            t = t.replace('"@id/', '"@+id/')
        open(os.path.join(out, f), 'w', encoding='utf-8').write(t)
