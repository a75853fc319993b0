#!/usr/bin/env bash
# Commits the staged tree only after a clean build and test run of exactly that tree in a separate worktree.
# Usage: commit.sh "message"   (stage what you want first)
set -u
cd /work/main
T=$(git write-tree); C=$(git commit-tree $T -p HEAD -m "$1")
rm -rf /tmp/wt; git worktree prune; git worktree add -q --detach /tmp/wt $C || exit 1
( cd /tmp/wt && flock /tmp/fx/test.lock mvn -B --no-transfer-progress clean test > /tmp/fx/wt-mvn.log 2>&1 )
rc=$?
grep -E "Tests run:|ERROR" /tmp/fx/wt-mvn.log | head -20
if [ $rc -eq 0 ]; then git update-ref refs/heads/main $C && echo "COMMITTED $C"; else echo "NOT committed (rc=$rc)"; fi
git worktree remove --force /tmp/wt
