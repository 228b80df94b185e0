#!/bin/bash
# Copies src/main/java into target/app-src, less the files and folders listed in build-exclude.txt
# (one path a line, relative to src/main/java; '#' starts a comment). The build compiles that copy.
set -e
cd "$(dirname "$0")"
rm -rf target/app-src && mkdir -p target/app-src
grep -v '^\s*\(#\|$\)' build-exclude.txt | sed 's/\s*#.*//' > target/exclude.lst || true
(cd src/main/java && tar -cf - --anchored --exclude-from=../../../target/exclude.lst -- *) | tar -C target/app-src -xf -
echo "build-src: $(find target/app-src -type f | wc -l) of $(find src/main/java -type f | wc -l) files of src/main/java in the build; left out: $(grep -c . target/exclude.lst) entries of build-exclude.txt"
