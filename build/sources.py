"""Copies the source roots into one folder for the compilers, leaving out the files that
build-excludes.txt names (one path a line from the project root; # starts a comment; a path ending in / names a folder).
Unchanged files keep their copy, so that an incremental compile sees only what changed."""
import filecmp, os, shutil, sys
out, excludes, roots = sys.argv[1], sys.argv[2], sys.argv[3:]
names = [l.split('#')[0].strip() for l in open(excludes)]
files = {n for n in names if n and not n.endswith('/')}
dirs = tuple(n for n in names if n.endswith('/'))
wanted = set()
for r in roots:
    for root, _, fs in os.walk(r):
        for f in fs:
            p = os.path.join(root, f)
            if p in files or p.startswith(dirs) or not f.endswith(('.kt', '.java')):
                continue
            target = os.path.join(out, os.path.relpath(p, r))
            wanted.add(target)
            if not os.path.exists(target) or not filecmp.cmp(p, target, shallow=False):
                os.makedirs(os.path.dirname(target), exist_ok=True)
                shutil.copy2(p, target)
for root, _, fs in os.walk(out):
    for f in fs:
        if os.path.join(root, f) not in wanted:
            os.remove(os.path.join(root, f))
