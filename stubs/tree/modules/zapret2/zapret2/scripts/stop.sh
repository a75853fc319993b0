#!/bin/sh
# Stand-in module script: stops the service (see zapret2-service.sh).
exec sh "$(dirname "$0")/zapret2-service.sh" stop
