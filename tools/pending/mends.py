"""Applies the recorded mends of a first-commit file: /tmp/fx/mends/<FileName>.tsv, lines 'old<TAB>new' (exact text, every occurrence)."""
import os, sys
def apply(path):
    f = '/tmp/fx/mends/' + os.path.basename(path) + '.tsv'
    if not os.path.exists(f): return 0
    s = open(path).read(); n = 0
    for line in open(f):
        line = line.rstrip('\n')
        if not line or '\t' not in line: continue
        old, new = line.split('\t', 1)
        old = old.replace('\\n', '\n'); new = new.replace('\\n', '\n')
        if old in s: s = s.replace(old, new); n += 1
    open(path, 'w').write(s); return n
if __name__ == '__main__':
    for p in sys.argv[1:]: print(p, apply(p))
