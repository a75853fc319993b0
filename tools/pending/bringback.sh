#!/usr/bin/env bash
# Finds the pending (and scratch) files that now compile and moves them in, with mends and imports.
set -eu
cd /work/main
FXWORK=/tmp/fx/w-bb python3 /tmp/fx/fix.py pending src/main/java/unnamed target/generated-sources/aapt/com/zapret2/app src/main/java/com/zapret2/app $(find src/main/java/androidx -type d) "$@" > /tmp/fx/ok.txt
for f in $(grep '^pending/' /tmp/fx/ok.txt || true); do
  b=$(basename $f); git mv $f src/main/java/unnamed/$b
  python3 /tmp/fx/mends.py src/main/java/unnamed/$b >/dev/null
  python3 /tmp/fx/imports.py src/main/java/unnamed src/main/java/unnamed/$b >/dev/null
  echo "back: $b"
done
for f in $(grep '^/tmp/fx/scratch' /tmp/fx/ok.txt || true); do
  mv $f src/main/java/unnamed/; echo "in: $(basename $f)"
done
