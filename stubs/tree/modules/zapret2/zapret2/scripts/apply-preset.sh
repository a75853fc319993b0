#!/bin/sh
# Stand-in for the module's preset apply script (not part of the app), usage:
#   apply-preset.sh NAME.txt
# Makes NAME (a file under presets/) the preset that runtime.conf names and restarts a running
# service with it; a restart that leaves the service down puts the previous preset back. Prints
# the report the app parses: Z2_APPLY_SCHEMA=1, Z2_APPLY_OUTCOME (applied, saved, rejected, failed,
# rolled_back), Z2_APPLY_ISSUE, Z2_APPLY_PRESET, Z2_APPLY_PREVIOUS_PRESET,
# Z2_APPLY_CONFIG_COMMITTED, Z2_APPLY_SERVICE_WAS_RUNNING, Z2_APPLY_SERVICE_RUNNING,
# Z2_APPLY_ACTIVE_PRESET and, last, Z2_APPLY_COMPLETE=1.
umask 077
base=$(cd "$(dirname "$0")/.." && pwd)
state=/data/adb/zapret2-state
conf="$base/runtime.conf"
name=$1

current() { sed -n 's/^preset=//p' "$conf" 2>/dev/null | tail -n 1; }
running() {
    r=$(ZAPRET2_EMIT_STATUS_V6=1 sh "$base/scripts/zapret2-service.sh" status 2>/dev/null |
        sed -n 's/^Z2_PROCESS_RUNNING=//p' | tail -n 1)
    [ "$r" = 1 ] && echo 1 || echo 0
}
set_preset() {
    tmp="$conf.tmp.$$"
    { grep -v '^preset=' "$conf"; echo "preset=$1"; } > "$tmp" && chmod 600 "$tmp" && mv -f "$tmp" "$conf"
}

prev=$(current)
was=$(running)
outcome=failed; issue=; committed=0
case "$name" in
    *.txt)
        case "$name" in
            _*|.*|*/*) outcome=rejected; issue=invalid_name ;;
            *) if [ -L "$base/presets/$name" ] || [ ! -f "$base/presets/$name" ]; then
                   outcome=rejected; issue=preset_missing
               fi ;;
        esac ;;
    *) outcome=rejected; issue=invalid_name ;;
esac
if [ "$outcome" != rejected ]; then
    if [ -d "$state/lifecycle.lock" ]; then
        issue=busy
    elif set_preset "$name"; then
        committed=1
        if [ "$was" = 1 ]; then
            sh "$base/scripts/zapret2-service.sh" restart >/dev/null 2>&1
            if [ "$(running)" = 1 ]; then
                outcome=applied
            else
                # The service did not come back with the new preset: the previous one returns.
                set_preset "$prev" && committed=0
                sh "$base/scripts/zapret2-service.sh" restart >/dev/null 2>&1
                outcome=rolled_back; issue=restart_failed
            fi
        else
            outcome=saved
        fi
    else
        issue=write_failed
    fi
fi
after=$(running)
active=
[ "$after" = 1 ] && active=$(cat "$state/active.preset" 2>/dev/null)
echo "Z2_APPLY_SCHEMA=1"
echo "Z2_APPLY_OUTCOME=$outcome"
echo "Z2_APPLY_ISSUE=$issue"
echo "Z2_APPLY_PRESET=$name"
echo "Z2_APPLY_PREVIOUS_PRESET=$prev"
echo "Z2_APPLY_CONFIG_COMMITTED=$committed"
echo "Z2_APPLY_SERVICE_WAS_RUNNING=$was"
echo "Z2_APPLY_SERVICE_RUNNING=$after"
echo "Z2_APPLY_ACTIVE_PRESET=$active"
echo "Z2_APPLY_COMPLETE=1"
