#!/usr/bin/env python3
"""Finds the largest set of candidate files that compiles (kotlinc then javac), by removing failing files."""
import subprocess, sys, os, re, shutil, glob
sys.path.insert(0,'/tmp/fx'); import imports, mends
CP = open('/tmp/cp.txt').read().strip()
KCP = open('/tmp/kcp.txt').read().strip()
SRC = '/work/main/src/main/java/unnamed'
work = os.environ.get('FXWORK', '/tmp/fx/w')
extra = sys.argv[1:]  # dirs of candidate source files
def run(cands, work):
    shutil.rmtree(work, ignore_errors=True); os.makedirs(work+'/src'); os.makedirs(work+'/kout'); os.makedirs(work+'/jout')
    for c in cands:
        d = work+'/src/'+os.path.basename(os.path.dirname(c))
        os.makedirs(d, exist_ok=True); shutil.copy(c, d)
        mends.apply(os.path.join(d, os.path.basename(c)))
        imports.add(os.path.join(d, os.path.basename(c)), SRC)
    src = glob.glob(work+'/src/*/*')
    kt = [s for s in src if s.endswith('.kt')]; jv = [s for s in src if s.endswith('.java')]
    bad = set()
    if kt:
        r = subprocess.run(['java','-Xmx6g','-cp',KCP,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17',
                            '-cp',CP,'-d',work+'/kout']+kt+jv, capture_output=True, text=True)
        out = r.stdout+r.stderr
        for m in re.finditer(r'(?:e: )?(?:file://)?(/\S+?\.(?:kt|java)):\d+:\d+:? (?:error: )?', out):
            pass
        errs = re.findall(r'^e: (?:file://)?(/\S+?\.(?:kt|java)):\d+', out, re.M) + re.findall(r'^(/\S+?\.(?:kt|java)):\d+:\d+: error', out, re.M)
        bad |= set(errs)
        if r.returncode != 0 and not errs:
            print(out[-3000:]); sys.exit(1)
        if bad: return bad, out
    if jv:
        r = subprocess.run(['javac','-J-Xmx6g','-d',work+'/jout','-cp',CP+':'+work+'/kout','-Xmaxerrs','100000','-proc:none','-nowarn','-encoding','UTF-8','-implicit:none']+jv, capture_output=True, text=True)
        out = r.stdout+r.stderr
        errs = re.findall(r'^(/\S+?\.java):\d+: error', out, re.M)
        bad |= set(errs)
        if r.returncode != 0 and not errs:
            print(out[-3000:]); sys.exit(1)
        return bad, out
    return bad, ''
def run_java(cands, work):
    shutil.rmtree(work+'/src', ignore_errors=True); shutil.rmtree(work+'/jout', ignore_errors=True)
    os.makedirs(work+'/src'); os.makedirs(work+'/jout')
    for c in cands:
        d = work+'/src/'+os.path.basename(os.path.dirname(c))
        os.makedirs(d, exist_ok=True); shutil.copy(c, d)
        mends.apply(os.path.join(d, os.path.basename(c)))
        imports.add(os.path.join(d, os.path.basename(c)), SRC)
    jv = [s for s in glob.glob(work+'/src/*/*') if s.endswith('.java')]
    r = subprocess.run(['javac','-J-Xmx6g','-d',work+'/jout','-cp',CP+':'+work+'/kout','-Xmaxerrs','100000','-proc:none','-nowarn','-encoding','UTF-8','-implicit:none']+jv, capture_output=True, text=True)
    out = r.stdout+r.stderr
    errs = set(re.findall(r'^(/\S+?\.java):\d+: error', out, re.M))
    if r.returncode != 0 and not errs:
        print(out[-3000:]); sys.exit(1)
    return errs, out
cands = []
for d in extra: cands += [os.path.join(d,f) for f in os.listdir(d) if f.endswith(('.java','.kt'))]
rnd = 0
need_kotlin = True
while True:
    rnd += 1
    if need_kotlin:
        bad, out = run(cands, work)
    else:
        bad, out = run_java(cands, work)
    badn = {os.path.basename(b) for b in bad}
    print(f'round {rnd}: {len(cands)} candidates, {len(badn)} failing (kotlin={need_kotlin})', file=sys.stderr)
    if rnd == 1: open(work + '-round1.txt','w').write(out)
    if not badn:
        if need_kotlin: break
        need_kotlin = True
        continue
    kt_bad = any(b.endswith('.kt') for b in badn)
    cands = [c for c in cands if os.path.basename(c) not in badn]
    need_kotlin = kt_bad
for c in sorted(cands): print(c)
