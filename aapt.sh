# Builds target/resources.ap_ and the R classes with Debian's aapt (see README).
# AAR classes are merged into target/classes; the committed R.java files are compiled as they
# stand, so aapt's copies of those packages are dropped.
set -e
mkdir -p target/aar target/classes
for f in target/aar-files/*.aar; do
  d=target/aar/$(basename $f .aar)
  [ -d $d ] && continue
  mkdir -p $d
  (cd $d && jar xf ../../../$f)
  [ -f $d/classes.jar ] && (cd target/classes && jar xf ../../$d/classes.jar)
  find $d -path "*/res/values*/*.xml" -exec sed -i -E "s#<id name=\"([^\"]*)\"\s*/>#<item type=\"id\" name=\"\1\"/>#g" {} +
  find $d -path "*/res/*.xml" -exec sed -i -E "/android:lStar/d" {} +
  find $d -path "*/res/values*/*.xml" -exec sed -i -E "s#<attr format=\"[^\"]*\" name=\"(android:[^\"]*)\"#<attr name=\"\1\"#g" {} +
done
rm -f target/classes/META-INF/MANIFEST.MF target/classes/META-INF/*.SF target/classes/META-INF/*.RSA
pk="com.lorrara.android.cafeteria.network:com.lorrara.android.cafeteria.mcexception:com.lorrara.checkout.android.identity:com.lorrara.checkout.android.merchant"
S=""
for d in target/aar/*; do
  [ -f $d/AndroidManifest.xml ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -d $d/res ] && S="$S -S $d/res"
  [ -f $d/R.txt ] && [ -s $d/R.txt ] && pk="$pk:$p"
done
rm -rf target/r-all && mkdir -p target/r-all
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r-all -F target/resources.ap_ \
  --extra-packages $pk
rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r
(cd target/r-all && find . -name R.java) | while read r; do
  [ -f src/main/java/$r ] && continue
  mkdir -p target/generated-sources/r/$(dirname $r) && cp target/r-all/$r target/generated-sources/r/$r
done
