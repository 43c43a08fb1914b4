// Runs in phase "generate-sources". Copies src/main/java less the paths listed in build-excluded.txt
// (one path a line, relative to src/main/java or to the project root; # starts a comment) into
// target/main-src, which both compilers take. -Dbuild.excluded=FILE names another list
// (an empty file compiles everything).
def base = project.basedir
def listFile = new File(project.properties['build.excluded'] ?: System.getProperty('build.excluded') ?: new File(base, 'build-excluded.txt').path)
def src = new File(base, 'src/main/java')
def out = new File(project.build.directory, 'main-src')
def excluded = [] as Set
if (listFile.exists()) {
    listFile.eachLine { line ->
        def p = line.replaceAll(/#.*/, '').trim()
        if (!p) return
        excluded << (p.startsWith('src/main/java/') ? p.substring('src/main/java/'.length()) : p)
    }
}
out.deleteDir()
int copied = 0
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = src.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (excluded.contains(rel) || excluded.any { it.endsWith('/') && rel.startsWith(it) }) return
    def dst = new File(out, rel)
    dst.parentFile.mkdirs()
    dst.bytes = f.bytes
    copied++
}
log.info("sources: ${copied} files of src/main/java into the build, ${excluded.size()} entries in ${listFile.name}")
