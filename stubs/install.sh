#!/bin/sh
# Stand-in for a rooted device (not part of the app): installs the zapret2 module tree from
# stubs/tree at the paths the app names (see ModulePaths in the app). Idempotent: files are copied
# again, module state in /data/adb/zapret2-state is kept unless --reset is given (then the
# stand-in service is stopped and its state and any pending update or removal marker are removed,
# the hostlists folder copied afresh).
# Usage: stubs/install.sh [--reset]
set -e
here=$(cd "$(dirname "$0")" && pwd)
module=/data/adb/modules/zapret2
state=/data/adb/zapret2-state
if [ "$1" = "--reset" ] && [ -f "$module/zapret2/scripts/zapret2-service.sh" ]; then
    sh "$module/zapret2/scripts/zapret2-service.sh" stop >/dev/null 2>&1 || true
    rm -rf "$state" /data/adb/modules_update/zapret2
    rm -f "$module/remove" "$module/update"
    rm -rf "$module/zapret2/lists"
fi
umask 022
mkdir -p /data/adb/modules
cp -R "$here/tree/modules/zapret2" /data/adb/modules/
# Root-owned private files, as the app's guarded reads expect them (owner 0, mode 600).
chown -R 0:0 "$module"
chmod 700 /data/adb
find "$module" -type d -exec chmod 755 {} +
find "$module" -type f -exec chmod 644 {} +
chmod 755 "$module/zapret2/scripts/"*.sh "$module/zapret2/bin/nfqws2"
chmod 600 "$module/zapret2/hosts.ini" "$module/zapret2/runtime.conf"
mkdir -p "$state"
chmod 700 "$state"
echo "stand-in module installed at $module (state in $state)"
