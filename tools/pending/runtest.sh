#!/usr/bin/env bash
# Runs test classes of the CURRENT /work/main tree in a private copy, one Robolectric run at a time
# (the device stand-in lives at fixed /data/adb paths: runs must not overlap). Usage: runtest.sh NAME TestA[,TestB]
set -u
N=$1; T=$2; D=/tmp/rt-$N
rm -rf $D; mkdir -p $D; cp -r /work/main/pom.xml /work/main/src /work/main/stubs $D/
[ -d /work/main/.mvn ] && cp -r /work/main/.mvn $D/
cd $D && flock /tmp/fx/test.lock mvn -B -q test -Dtest="$T" -Dsurefire.failIfNoSpecifiedTests=false > $D/mvn.log 2>&1
rc=$?
grep -E "Tests run:|FAIL|ERROR|Exception|expected" $D/mvn.log | head -40
echo "runtest rc=$rc (full log: $D/mvn.log; surefire reports: $D/target/surefire-reports/; PNGs under $D/target/)"
