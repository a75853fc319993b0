#!/usr/bin/env bash
# Compiles what is in src/main/java (Kotlin, then Java) into a private folder; prints errors. Usage: [EXTRA='dir ...'] check.sh NAME [maxlines]
set -u
W=/tmp/fx/check-${1:-me}; rm -rf $W; mkdir -p $W/k $W/j
SRC=/work/main/src/main/java; R=/work/main/target/generated-sources/aapt
CP=$(cat /tmp/cp.txt)
KT=$(find $SRC ${EXTRA:-} -name '*.kt'); JV="$(find $SRC $R ${EXTRA:-} -name '*.java')"
if [ -n "$KT" ]; then
  java -Xmx4g -cp $(cat /tmp/kcp.txt) org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn -cp $CP -d $W/k $KT $JV 2>&1 | grep -v "^warning" | head -${2:-60} || true
fi
javac -J-Xmx4g -nowarn -proc:none -encoding UTF-8 -d $W/j -cp $CP:$W/k $JV 2>&1 | grep -v "^Note:" | head -${2:-60}
echo "check done"
