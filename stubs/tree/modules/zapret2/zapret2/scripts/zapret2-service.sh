#!/bin/sh
# Stand-in for the zapret2 module's service script (not part of the app), usage:
#   zapret2-service.sh start|stop|restart|status
# start launches the stand-in daemon (bin/nfqws2) with the active preset and records its pid, start
# time, command line and stand-in NFQUEUE rules (rules.v4 / rules.v6, one line per rule, no real
# firewall is touched) in /data/adb/zapret2-state; stop ends the daemon and removes that state.
# status computes the report below from those files, /proc and runtime.conf. With
# ZAPRET2_EMIT_STATUS_V6=1 (always for status) it prints Z2_PROTOCOL=6, the report lines
# (Z2_KEY=value) and Z2_STATUS=<code> (0: the action reached its goal; 1: it did not; 2: bad
# setup; 3: another lifecycle operation holds the lock; 4: module update or removal pending).
# Every lifecycle step is also logged to /data/adb/zapret2-state/zapret2.log ("<date> <LEVEL>
# <text>", levels INFO, WARN and ERROR), the service log that the app's logs screen reads.
umask 077
base=$(cd "$(dirname "$0")/.." && pwd)
module=$(dirname "$base")
state=/data/adb/zapret2-state
lock="$state/lifecycle.lock"
mkdir -p "$state"

log() { echo "$(date '+%Y-%m-%d %H:%M:%S') $1 $2" >> "$state/zapret2.log"; }
conf() { sed -n "s/^$1=//p" "$base/runtime.conf" 2>/dev/null | tail -n 1; }
count_ranges() { [ -n "$1" ] && echo "$1" | tr ',' '\n' | grep -c . || echo 0; }
starttime_of() { sed 's/.*) //' "/proc/$1/stat" 2>/dev/null | cut -d' ' -f20; }
alive() { [ -n "$1" ] && [ -d "/proc/$1" ] && grep -q nfqws2 "/proc/$1/cmdline" 2>/dev/null; }

expected_per_family() { echo $(( $(count_ranges "$(conf tcp_ports)") + $(count_ranges "$(conf udp_ports)") )); }

take_lock() {
    mkdir "$lock" 2>/dev/null || {
        owner=$(cat "$lock/pid" 2>/dev/null)
        if [ -n "$owner" ] && [ -d "/proc/$owner" ]; then return 1; fi
        rm -rf "$lock"; mkdir "$lock" || return 1
    }
    echo $$ > "$lock/pid"; echo "$1" > "$lock/kind"
}
drop_lock() { rm -rf "$lock"; }

blocked() { [ -e "$module/remove" ] || [ -e "$module/update" ] || [ -d "/data/adb/modules_update/zapret2" ]; }

write_rules() { # family qnum generation
    for p in $(conf tcp_ports | tr ',' ' '); do
        echo "-p tcp --dport $p -j NFQUEUE --queue-num $2 --queue-bypass -m comment --comment z2:$3"
    done > "$state/rules.$1"
    for p in $(conf udp_ports | tr ',' ' '); do
        echo "-p udp --dport $p -j NFQUEUE --queue-num $2 --queue-bypass -m comment --comment z2:$3"
    done >> "$state/rules.$1"
}

do_stop() {
    pid=$(cat "$state/nfqws2.pid" 2>/dev/null)
    if alive "$pid"; then
        log INFO "stopping nfqws2 (pid $pid)"
        kill -TERM "$pid" 2>/dev/null
        i=0
        # A zombie keeps its /proc entry but loses its command line, so alive() stops matching.
        while alive "$pid" && [ $i -lt 40 ]; do sleep 0.1; i=$((i + 1)); done
        alive "$pid" && { log WARN "nfqws2 did not stop on TERM, killing it"; kill -KILL "$pid" 2>/dev/null; }
    fi
    rm -f "$state/nfqws2.pid" "$state/nfqws2.starttime" "$state/nfqws2.cmdline" \
        "$state/rules.v4" "$state/rules.v6" "$state/owner.generation" "$state/active.preset"
}

do_start() {
    preset=$(conf preset); qnum=$(conf qnum)
    [ -f "$base/presets/$preset" ] || { error="preset $preset not found"; log ERROR "$error"; return 2; }
    # nfqws2 refuses to start on a preset line that is not an option (the stand-in daemon checks no more).
    bad=$(grep -v '^#' "$base/presets/$preset" | grep . | grep -v '^--' | head -n 1)
    [ -z "$bad" ] || { error="nfqws2 refused the argument $bad"; log ERROR "$error"; return 1; }
    pid=$(cat "$state/nfqws2.pid" 2>/dev/null)
    alive "$pid" && [ "$(starttime_of "$pid")" = "$(cat "$state/nfqws2.starttime" 2>/dev/null)" ] && return 0
    do_stop
    generation="g$(date +%s)$$"
    args="--qnum=$qnum $(grep -v '^#' "$base/presets/$preset" | grep . | tr '\n' ' ')"
    # shellcheck disable=SC2086
    sh "$base/bin/nfqws2" $args </dev/null >/dev/null 2>&1 &
    pid=$!
    echo "$pid" > "$state/nfqws2.pid"
    starttime_of "$pid" > "$state/nfqws2.starttime"
    echo "nfqws2 $args" > "$state/nfqws2.cmdline"
    log INFO "nfqws2 started with preset $preset, queue $qnum (pid $pid)"
    echo "$preset" > "$state/active.preset"
    write_rules v4 "$qnum" "$generation"
    if [ "$(conf ipv6)" = 1 ]; then write_rules v6 "$qnum" "$generation"
    else log WARN "ipv6 is off: only IPv4 rules were added"; fi
    echo "$generation" > "$state/owner.generation"
}

report() {
    pid=$(cat "$state/nfqws2.pid" 2>/dev/null)
    starttime=$(cat "$state/nfqws2.starttime" 2>/dev/null)
    generation=$(cat "$state/owner.generation" 2>/dev/null)
    qnum=$(conf qnum)
    running=0; verified=0
    if alive "$pid"; then
        running=1
        [ -n "$starttime" ] && [ "$(starttime_of "$pid")" = "$starttime" ] && verified=1
    fi
    v4=0; v6=0; nfq=0; foreign=0; chains=0
    for fam in v4 v6; do
        [ -f "$state/rules.$fam" ] || continue
        chains=$((chains + 1))
        n=$(grep -c . "$state/rules.$fam")
        nfq=$((nfq + $(grep -c -- "-j NFQUEUE --queue-num $qnum " "$state/rules.$fam")))
        foreign=$((foreign + $(grep -vc -- "--comment z2:$generation\$" "$state/rules.$fam")))
        if [ "$fam" = v4 ]; then v4=$n; else v6=$n; fi
    done
    owned=0
    for f in nfqws2.pid rules.v4 rules.v6 owner.generation; do [ -e "$state/$f" ] && owned=1; done
    per=$(expected_per_family); families=1; [ "$(conf ipv6)" = 1 ] && families=2
    if [ "$running" = 1 ] || [ $((v4 + v6)) -gt 0 ]; then expected=$((per * families)); else expected=0; fi
    owner_ok=0; [ -n "$generation" ] && [ "$foreign" = 0 ] && owner_ok=1
    ruleset_ok=0
    [ "$v4" = "$per" ] && { [ "$families" = 1 ] && [ "$v6" = 0 ] || [ "$v6" = "$per" ]; } && ruleset_ok=1
    if [ "$running" = 1 ] && [ "$verified" = 1 ] && [ "$ruleset_ok" = 1 ] && [ "$nfq" = "$expected" ]; then
        service=ok
    elif [ "$running" = 0 ] && [ "$owned" = 0 ]; then
        service=stopped
    else
        service=degraded
    fi
    lifecycle=IDLE; owner_kind=none
    if [ -d "$lock" ]; then
        owner=$(cat "$lock/pid" 2>/dev/null)
        if [ -n "$owner" ] && [ -d "/proc/$owner" ] && [ "$owner" != $$ ]; then
            lifecycle=ACTIVE; owner_kind=$(cat "$lock/kind" 2>/dev/null)
        elif [ "$owner" != $$ ]; then
            rm -rf "$lock"; lifecycle=RECOVERED
        fi
    fi
    upd=0; [ -e "$module/update" ] || [ -d /data/adb/modules_update/zapret2 ] && upd=1
    rem=0; [ -e "$module/remove" ] && rem=1
    ipv4=0; [ "$v4" -gt 0 ] && ipv4=1
    ipv6=0; [ "$v6" -gt 0 ] && ipv6=1
    iptables=0; [ $((v4 + v6)) -gt 0 ] && iptables=1
    echo "Z2_SERVICE_STATUS=$service"
    echo "Z2_PROCESS_RUNNING=$running"
    echo "Z2_PID=$([ "$running" = 1 ] && echo "$pid")"
    echo "Z2_PID_STARTTIME=$starttime"
    echo "Z2_PID_VERIFIED=$verified"
    echo "Z2_OWNER_GENERATION=$generation"
    echo "Z2_OWNER_VERIFIED=$owner_ok"
    echo "Z2_OWNED_STATE=$owned"
    echo "Z2_QNUM=$qnum"
    echo "Z2_IPTABLES_ACTIVE=$iptables"
    echo "Z2_IPV4_ACTIVE=$ipv4"
    echo "Z2_IPV6_ACTIVE=$ipv6"
    echo "Z2_RULES_EXPECTED=$expected"
    echo "Z2_RULES_NFQUEUE=$nfq"
    echo "Z2_RULES_IPV4=$v4"
    echo "Z2_RULES_IPV6=$v6"
    echo "Z2_CHAINS=$chains"
    echo "Z2_ANCHORS=$chains"
    echo "Z2_NFQUEUE_SUPPORTED=1"
    echo "Z2_QUEUE_BYPASS_SUPPORTED=1"
    echo "Z2_RULESET_VERIFIED=$ruleset_ok"
    echo "Z2_UPDATE_BLOCKED=$upd"
    echo "Z2_UNINSTALL_TOMBSTONE=$rem"
    echo "Z2_LIFECYCLE_STATE=$lifecycle"
    echo "Z2_LIFECYCLE_OWNER_KIND=$owner_kind"
    echo "Z2_PROFILE=$(cat "$state/active.preset" 2>/dev/null)"
    [ -n "$error" ] && echo "Z2_ERROR=$error"
    SERVICE=$service
}

action=$1
code=0; error=
case "$action" in
    start|stop|restart)
        if blocked; then code=4; error="module update or removal pending"; log WARN "$action refused: $error"
        elif ! take_lock "$action"; then code=3; error="another lifecycle operation is running"; log WARN "$action refused: $error"
        else
            case "$action" in
                start) do_start || code=$? ;;
                stop) do_stop ;;
                restart) do_stop; do_start || code=$? ;;
            esac
            drop_lock
        fi
        ;;
    status) ZAPRET2_EMIT_STATUS_V6=1 ;;
    *) echo "usage: $0 start|stop|restart|status" >&2; exit 2 ;;
esac
if [ "$ZAPRET2_EMIT_STATUS_V6" = 1 ]; then
    echo "Z2_PROTOCOL=6"
    report
    if [ "$code" = 0 ]; then
        case "$action" in
            start|restart) [ "$SERVICE" = ok ] || code=1 ;;
            stop) [ "$SERVICE" = stopped ] || code=1 ;;
        esac
    fi
    echo "Z2_STATUS=$code"
fi
exit "$code"
