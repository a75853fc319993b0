import os,glob
tot=0; per={}
for f in glob.glob('/tmp/fx/mends/*.tsv'):
    name=os.path.basename(f)[:-4]
    p='/work/main/pending/'+name
    if not os.path.exists(p): continue
    s=open(p).read(); lines=s.split('\n')
    olds=[l.rstrip('\n').split('\t',1)[0].replace('\\n','\n') for l in open(f) if '\t' in l]
    changed=set()
    for o in olds:
        if not o: continue
        start=0
        while True:
            i=s.find(o,start)
            if i<0: break
            a=s.count('\n',0,i); b=s.count('\n',0,i+len(o))
            changed.update(range(a,b+1)); start=i+len(o)
    per[name]=len(changed); tot+=len(changed)
for k,v in sorted(per.items(), key=lambda x:-x[1])[:15]: print(v,k)
print('total lines changed by pending mends:',tot)
