#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class path, compiles and links
# the resources with aapt2 (ids kept as R.java gives them) and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
fw=$1
t=target
app=com.gardatix.lovelocketframes
rm -rf $t/aar-x $t/res-zips $t/generated-sources/r
mkdir -p $t/aar-x $t/res-zips $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
libs=()
pkgs=()
for aar in $t/aars/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar-x/$name
    unzip -qo "$aar" -d "$dir"
    out=$t/test-classes
    if [ -f "$t/aars/main/$name.aar" ]; then
        out=$t/classes
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
            aapt2 compile --dir "$dir/res" -o "$t/res-zips/$name.zip"
            libs+=(-R "$t/res-zips/$name.zip")
        fi
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out" -x 'META-INF/*'; fi
    done
done

# One stable id a field of R.java, so aapt2 gives each resource the id that R.java names.
awk -v p=$app '
    /public static final class/ { type = $5 }
    type != "styleable" && match($0, /int [A-Za-z0-9_]+ = [0-9]+;/) {
        split(substr($0, RSTART + 4, RLENGTH - 5), f, " = ")
        name = f[1]
        if (type == "style") gsub(/_/, ".", name)
        printf "%s:%s/%s = 0x%08x\n", p, type, name, f[2]
    }' src/main/java/com/gardatix/lovelocketframes/R.java > $t/stable-ids.txt

aapt2 compile --dir src/main/res -o $t/res-zips/app.zip
aapt2 link -o $t/resources.ap_ -I "$fw" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${libs[@]}" -R $t/res-zips/app.zip -A src/main/assets --stable-ids $t/stable-ids.txt \
    --java $t/generated-sources/r --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
    --output-text-symbols $t/R.txt
rm $t/generated-sources/r/com/gardatix/lovelocketframes/R.java

# Every resource that R.java names must have got R.java's id.
awk 'NR == FNR { split($1, a, "[:/]"); id[a[2] "/" a[3]] = $3; next }
     { n = $2 "/" $3; if ($2 == "style") gsub(/_/, ".", n) }
     $1 == "int" && n in id && id[n] != $4 { print "id moved: " n; bad = 1 }
     END { exit bad }' $t/stable-ids.txt $t/R.txt

cat > $t/test-classes/com/android/tools/test_config.properties <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=$app
CONF
