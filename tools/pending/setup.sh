#!/usr/bin/env bash
# Sets up the bring-back tools in /tmp/fx (where they expect to live): class paths for the Kotlin
# compiler and the project, the recorded mends and the import table. Run from the project root.
set -eu
mkdir -p /tmp/fx/mends
cp tools/pending/*.py tools/pending/*.sh tools/pending/imports-extra.tsv /tmp/fx/
cp tools/pending/mends/*.tsv /tmp/fx/mends/
mvn -q dependency:build-classpath -Dmdep.outputFile=/tmp/cp.txt -Dmdep.includeScope=compile >/dev/null
mkdir -p /tmp/kc && cat > /tmp/kc/pom.xml <<'POM'
<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>kc</artifactId><version>1</version>
<dependencies><dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>2.1.21</version></dependency></dependencies></project>
POM
(cd /tmp/kc && mvn -q dependency:build-classpath -Dmdep.outputFile=/tmp/kcp.txt >/dev/null)
mvn -q generate-sources >/dev/null
echo "tools ready in /tmp/fx"
