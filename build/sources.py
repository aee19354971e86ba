"""Copies the source roots into one folder for the compilers, leaving out the files that
build-excludes.txt names (one path a line from the project root; # starts a comment; a path ending in / names a folder)."""
import os, shutil, sys
out, excludes, roots = sys.argv[1], sys.argv[2], sys.argv[3:]
names = [l.split('#')[0].strip() for l in open(excludes)]
files = {n for n in names if n and not n.endswith('/')}
dirs = tuple(n for n in names if n.endswith('/'))
shutil.rmtree(out, ignore_errors=True)
for r in roots:
    for root, _, fs in os.walk(r):
        for f in fs:
            p = os.path.join(root, f)
            if p in files or p.startswith(dirs) or not f.endswith(('.kt', '.java')):
                continue
            d = os.path.join(out, os.path.relpath(root, r))
            os.makedirs(d, exist_ok=True)
            shutil.copy(p, d)
