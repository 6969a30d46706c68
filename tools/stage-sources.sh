#!/usr/bin/env bash
# Called by Maven (generate-sources) before android-res.sh. Copies src/main/java into
# target/staged-src, less the files named in build/excluded-sources.txt (one path a line, from the
# project's root; '#' starts a comment): the files of the first commit that do not compile yet.
# usage: stage-sources.sh <basedir> <builddir>
set -euo pipefail
BASE=$1
OUT=$2
STAGE=$OUT/staged-src
LIST=$BASE/build/excluded-sources.txt
rm -rf "$STAGE"
mkdir -p "$STAGE"
cp -R "$BASE/src/main/java/." "$STAGE/"
n=0
if [ -f "$LIST" ]; then
  while IFS= read -r line || [ -n "$line" ]; do
    line=${line%%#*}
    line=$(echo "$line" | sed 's/[[:space:]]*$//')
    [ -n "$line" ] || continue
    rm -f "$STAGE/${line#src/main/java/}"
    n=$((n+1))
  done < "$LIST"
fi
echo "stage-sources.sh: $(find "$STAGE" -type f | wc -l) files staged, $n left out"
