#!/usr/bin/env bash
# Links every source file of src/main/java and stubs/ into $1, less those named in tools/excluded-sources.txt
# (or in the list given as $2; paths from the project root, # comments). The list holds what does not compile yet,
# and only shrinks.
set -euo pipefail
OUT=$1; BASE=$(cd "$(dirname "$0")/.." && pwd); LIST=$(realpath "${2:-$BASE/tools/excluded-sources.txt}"); cd "$BASE"
rm -rf "$OUT"; mkdir -p "$OUT"
sed 's/#.*//; s/[[:space:]]*$//' "$LIST" | grep -v '^$' | sort -u > "$OUT.excluded" || true
find src/main/java $(ls -d stubs/java 2>/dev/null) -name "*.kt" -o -name "*.java" | sort |
  comm -23 - "$OUT.excluded" | while read -r f; do
    rel=${f#src/main/java/}; rel=${rel#stubs/java/}
    mkdir -p "$OUT/$(dirname "$rel")"; ln -s "$BASE/$f" "$OUT/$rel"
  done
