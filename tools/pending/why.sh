#!/usr/bin/env bash
# Shows why pending files don't compile yet: copies them (mends and imports applied) beside src and compiles. Usage: [EXTRA=dirs] why.sh File.java [File2.kt ...]
set -u
T=/tmp/fx/why-$$; mkdir -p $T
for f in "$@"; do cp /work/main/pending/$f $T/; python3 /tmp/fx/mends.py $T/$f >/dev/null; python3 /tmp/fx/imports.py /work/main/src/main/java/unnamed $T/$f >/dev/null; done
EXTRA="${EXTRA:-} $T" /tmp/fx/check.sh why-$$ 400 | grep -A2 "$T" | grep -v "^--$" | head -${LINES_MAX:-60}
rm -rf $T /tmp/fx/check-why-$$
