#!/usr/bin/env bash
# With "kotlin": copies the Kotlin screen's classes into target/classes, where javac sees them.
# Without: removes the compile-only copies of android.content.Context(Wrapper) (see
# android-prep.sh), so that tests and runs use Robolectric's own.
t="$(cd "$(dirname "$0")/.." && pwd)"/target
if [ "${1:-}" = kotlin ]; then
  [ -d "$t/kotlin-classes" ] && cp -r "$t/kotlin-classes/." "$t/classes/"
  exit 0
fi
rm -f "$t/classes/android/content/Context.class" "$t/classes/android/content/ContextWrapper.class"
