#!/bin/sh
# Stand-in module script: reports the service status (see zapret2-service.sh).
exec sh "$(dirname "$0")/zapret2-service.sh" status
