#!/usr/bin/env python3
# Stand-in release server (not part of the app). The app's update check asks a fixed release host
# that doesn't resolve here; run with the system property zapret2.release.url set to
# http://127.0.0.1:<port>/latest.json, it asks this server instead. It serves the files under
# stubs/releases/ (or the directory given with --dir) on 127.0.0.1 and the given port: the path
# /a/b is the file <dir>/a/b; a missing file answers 404. In .json files the text ${BASE_URL} is
# replaced by this server's address, so release metadata can point at assets served here.
# Usage: stubs/release-server.py PORT [--dir DIR]
import argparse
import http.server
import os
import sys


def main():
    parser = argparse.ArgumentParser(description="Stand-in release server for the zapret2 app")
    parser.add_argument("port", type=int)
    parser.add_argument("--dir", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "releases"))
    args = parser.parse_args()
    root = os.path.realpath(args.dir)
    base = "http://127.0.0.1:%d" % args.port

    class Handler(http.server.BaseHTTPRequestHandler):
        def do_GET(self):
            path = self.path.split("?", 1)[0]
            target = os.path.realpath(os.path.join(root, path.lstrip("/")))
            if not target.startswith(root + os.sep) or not os.path.isfile(target):
                self.send_error(404, "No such release file")
                return
            with open(target, "rb") as f:
                body = f.read()
            if target.endswith(".json"):
                body = body.replace(b"${BASE_URL}", base.encode())
                kind = "application/json"
            else:
                kind = "application/octet-stream"
            self.send_response(200)
            self.send_header("Content-Type", kind)
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def log_message(self, fmt, *values):
            sys.stderr.write("release-server: " + (fmt % values) + "\n")

    server = http.server.ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("release-server: serving %s on %s" % (root, base), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
