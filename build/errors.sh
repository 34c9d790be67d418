#!/usr/bin/env bash
# Compiles every source at once (profile all-sources) and prints the remaining errors per file.
cd "$(dirname "$0")/.." || exit 1
log=target/all-sources.log
mkdir -p target
mvn -B -P all-sources process-classes > "$log" 2>&1
grep -E '^\[ERROR\] /' "$log" | sed -E -e 's/^\[ERROR\] ([^:]+):\[([0-9]+),[0-9]+\] (.*)/\1\t\2\t\3/' \
  -e 's/^\[ERROR\] ([^:]+\.kt): \(([0-9]+), [0-9]+\) (.*)/\1\t\2\t\3/' \
  | sed "s|$PWD/||" | sort -t$'\t' -k1,1 -k2,2n -u > target/errors.tsv
cut -f1 target/errors.tsv | uniq -c | sort -rn
echo "$(wc -l < target/errors.tsv) errors in $(cut -f1 target/errors.tsv | sort -u | wc -l) files (target/errors.tsv; full log $log)"
