"""Adds the imports a first-commit file needs for names that a library serves (no line of the file changes)."""
import re, os, sys
JAVA = {
    'Unit': 'kotlin.Unit', 'Continuation': 'kotlin.coroutines.Continuation', 'CoroutineContext': 'kotlin.coroutines.CoroutineContext',
    'Function0': 'kotlin.jvm.functions.Function0', 'Function1': 'kotlin.jvm.functions.Function1',
    'Function2': 'kotlin.jvm.functions.Function2', 'Function3': 'kotlin.jvm.functions.Function3',
    'Function4': 'kotlin.jvm.functions.Function4', 'ResultKt': 'kotlin.ResultKt',
    'CoroutineScope': 'kotlinx.coroutines.CoroutineScope', 'Job': 'kotlinx.coroutines.Job',
    'CoroutineStart': 'kotlinx.coroutines.CoroutineStart', 'MutableStateFlow': 'kotlinx.coroutines.flow.MutableStateFlow',
    'StateFlow': 'kotlinx.coroutines.flow.StateFlow',
}
for _l in open('/tmp/fx/imports-extra.tsv'):
    if '\t' in _l:
        _n, _i = _l.strip().split('\t', 1)
        if _i.split('.')[-1] == _n: JAVA[_n] = _i
KOTLIN = {'UnitValue': 'kotlin.Unit as UnitValue'}
def declared(name, srcdir):
    kt = os.path.join(srcdir, name + '.kt')
    if os.path.exists(kt) and re.search(r'^(class|interface|object|enum|abstract|open|data|sealed|fun|val)\b', open(kt).read(), re.M):
        return True
    return os.path.exists(os.path.join(srcdir, name + '.java'))
def add(path, srcdir):
    s = open(path).read()
    table = JAVA if path.endswith('.java') else KOTLIN
    body = re.sub(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\])*"', '', s, flags=re.S)
    need = []
    for name, imp in table.items():
        if re.search(r'(?<![.\w])' + name + r'\b', body) and not re.search(r'^import\s+[\w.]+\.' + name + r'\s*;?\s*$', s, re.M) \
           and not re.search(r'\b(class|interface|enum)\s+' + name + r'\b', s) and not declared(name, srcdir) and not re.search(r'^import .* as ' + name + r'$', s, re.M):
            need.append(('import ' + imp + (';' if path.endswith('.java') else '')))
    if need:
        m = re.search(r'^package [\w.]+;?\s*\n', s, re.M)
        s = s[:m.end()].rstrip('\n') + '\n\n' + '\n'.join(need) + '\n\n' + s[m.end():]
        open(path, 'w').write(s)
    return need
if __name__ == '__main__':
    srcdir = sys.argv[1]
    for p in sys.argv[2:]: print(p, add(p, srcdir))
